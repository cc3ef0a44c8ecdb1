package com.dradario.familytracker.feature.map.vm;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.groups.usecase.ObserveGroupMembersUseCase;
import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.PlacementRequest;
import com.dradario.familytracker.analytics.history.HistoryAnalytics;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.presentation.mapper.group.GroupMembersMapper;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0010\0\n\u0002\b\u0004\u0018\u00002\u00020\u0001B-\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ\u0006\u0010\u0016\u001a\u00020\u000fJ\u0006\u0010\u0017\u001a\u00020\u000fR\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u001d\u0010\u0012\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00140\u00130\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0011R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018"},
        d2 = {"Lcom/dradario/familytracker/feature/map/vm/FriendsDialogViewModel;", "Landroidx/lifecycle/ViewModel;", "appRouter", "Lcom/dradario/familytracker/common/navigation/AppRouter;", "navigationProvider", "Lcom/dradario/familytracker/feature/map/navigation/MapNavigationProvider;", "mapToFriends", "Lcom/dradario/familytracker/feature/map/vm/mapper/friend/FriendModelMapper;", "observeGroupMembers", "Lcom/dradario/familytracker/business/groups/domain/usecase/ObserveGroupMembersUseCase;", "analytics", "Lcom/dradario/familytracker/feature/map/analytics/map/MapAnalytics;", "(Lcom/dradario/familytracker/common/navigation/AppRouter;Lcom/dradario/familytracker/feature/map/navigation/MapNavigationProvider;Lcom/dradario/familytracker/feature/map/vm/mapper/friend/FriendModelMapper;Lcom/dradario/familytracker/business/groups/domain/usecase/ObserveGroupMembersUseCase;Lcom/dradario/familytracker/feature/map/analytics/map/MapAnalytics;)V", "closeDialogEvent", "Lio/reactivex/Observable;", "", "getCloseDialogEvent", "()Lio/reactivex/Observable;", "friendsState", "", "", "getFriendsState", "onAddFriendsClicked", "onEditFriendsClicked", "feature-map_release"}
)
public final class FriendsDialogViewModel extends ViewModel {
   private final Observable<List<Object>> friendsState;
   private final Observable<Unit> closeDialogEvent;
   private final ScreenRouter appRouter;
   private final ScreenFactory navigationProvider;
   private final HistoryAnalytics analytics;

   public final Observable<List<Object>> getFriendsState() {
      return this.friendsState;
   }

   public final Observable<Unit> getCloseDialogEvent() {
      return this.closeDialogEvent;
   }

   public final void onAddFriendsClicked() {
      Placement placement = Placement.MemberMenu.instance;
      PlacementRequest placementRequest = new PlacementRequest(placement);
      this.analytics.trackPlacement(placement);
      this.appRouter.navigateTo(this.navigationProvider.createScreenForState(placementRequest));
   }

   public final void onEditFriendsClicked() {
      this.appRouter.navigateTo(this.navigationProvider.createEmptyScreen());
   }

   public FriendsDialogViewModel(ScreenRouter appRouter, ScreenFactory navigationProvider, GroupMembersMapper mapToFriends, ObserveGroupMembersUseCase observeGroupMembers, HistoryAnalytics analytics) {
      super();
      Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
      Intrinsics.checkParameterIsNotNull(navigationProvider, "navigationProvider");
      Intrinsics.checkParameterIsNotNull(mapToFriends, "mapToFriends");
      Intrinsics.checkParameterIsNotNull(observeGroupMembers, "observeGroupMembers");
      Intrinsics.checkParameterIsNotNull(analytics, "analytics");
      this.appRouter = appRouter;
      this.navigationProvider = navigationProvider;
      this.analytics = analytics;
      Observable observable = observeGroupMembers.invoke().map(new GroupMembersToFriendsMapper(mapToFriends));
      Intrinsics.checkExpressionValueIsNotNull(observable, "observeGroupMembers()\n  \u2026.map { mapToFriends(it) }");
      this.friendsState = observable;
      // The dialog closes once there are no friends left
      observable = this.friendsState.filter(EmptyListPredicate.INSTANCE).map(ListToUnitMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(observable, "friendsState\n        .fi\u2026) }\n        .map { Unit }");
      this.closeDialogEvent = observable;
   }
}
