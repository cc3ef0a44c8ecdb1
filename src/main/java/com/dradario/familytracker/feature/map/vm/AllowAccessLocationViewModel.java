package com.dradario.familytracker.feature.map.vm;

import com.dradario.familytracker.business.map.domain.usecase.LocationPermissionUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ApplyLocationFeatureUseCase;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.CompleteOnboarding;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.analytics.permission.PermissionAnalytics;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.SingleSource;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u000b\u0018\u00002\u00020\u0001BE\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u000b\u0012\u0006\u0010\f\u001a\u00020\r\u0012\u0006\u0010\u000e\u001a\u00020\u000f\u0012\u0006\u0010\u0010\u001a\u00020\u0011\u00a2\u0006\u0002\u0010\u0012J\u0006\u0010&\u001a\u00020\u0018R\u0014\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00150\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00180\u0017X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u001aR\u001a\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00150\u001cX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001d\u0010\u001eR\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020\u00180\u0017X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b \u0010\u001aR\u0014\u0010!\u001a\b\u0012\u0004\u0012\u00020\u00180\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u00180\u0017X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b#\u0010\u001aR\u001a\u0010$\u001a\b\u0012\u0004\u0012\u00020\u00180\u001cX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b%\u0010\u001e\u00a8\u0006'"},
        d2 = {"Lcom/dradario/familytracker/feature/map/vm/AllowAccessLocationViewModel;", "Lcom/dradario/familytracker/common/ui/viewmodel/BaseViewModel;", "markAsShown", "Lcom/dradario/familytracker/business/profile/domain/usecase/MarkAllowAccessLocationAsAShownUseCase;", "startLocationUpdate", "Lcom/dradario/familytracker/business/map/domain/usecase/StartLocationUpdateUseCase;", "observeLocationPermissionResult", "Lcom/dradario/familytracker/business/map/domain/usecase/ObserveLocationPermissionResultUseCase;", "getTutorialNavigationArgument", "Lcom/dradario/familytracker/business/profile/domain/usecase/GetTutorialNavigationArgumentUseCase;", "navigationProvider", "Lcom/dradario/familytracker/feature/map/navigation/MapNavigationProvider;", "remoteConfig", "Lcom/dradario/familytracker/util/promo/config/RemoteConfig;", "appRouter", "Lcom/dradario/familytracker/common/navigation/AppRouter;", "analytics", "Lcom/dradario/familytracker/feature/map/analytics/allowlocation/AccessLocationAnalytics;", "(Lcom/dradario/familytracker/business/profile/domain/usecase/MarkAllowAccessLocationAsAShownUseCase;Lcom/dradario/familytracker/business/map/domain/usecase/StartLocationUpdateUseCase;Lcom/dradario/familytracker/business/map/domain/usecase/ObserveLocationPermissionResultUseCase;Lcom/dradario/familytracker/business/profile/domain/usecase/GetTutorialNavigationArgumentUseCase;Lcom/dradario/familytracker/feature/map/navigation/MapNavigationProvider;Lcom/dradario/familytracker/util/promo/config/RemoteConfig;Lcom/dradario/familytracker/common/navigation/AppRouter;Lcom/dradario/familytracker/feature/map/analytics/allowlocation/AccessLocationAnalytics;)V", "allow", "Lcom/jakewharton/rxrelay2/Relay;", "", "allowEvent", "Lio/reactivex/Observable;", "", "getAllowEvent$feature_map_release", "()Lio/reactivex/Observable;", "allowInput", "Lio/reactivex/functions/Consumer;", "getAllowInput$feature_map_release", "()Lio/reactivex/functions/Consumer;", "permissionResultEvent", "getPermissionResultEvent$feature_map_release", "show", "showEvent", "getShowEvent$feature_map_release", "showInput", "getShowInput$feature_map_release", "onBackPressed", "feature-map_release"}
)
public final class AllowAccessLocationViewModel extends LoadingViewModel {
   private final Relay<Boolean> allow;
   private final Relay<Unit> show;
   private final Relay<Boolean> allowInput;
   private final Relay<Unit> showInput;
   private final Observable<Unit> showEvent;
   private final Observable<Unit> allowEvent;
   private final Observable<Unit> permissionResultEvent;
   private final ScreenRouter appRouter;
   private final PermissionAnalytics analytics;

   public final Relay<Boolean> getPermissionChoiceInput() {
      return this.allowInput;
   }

   public final Relay<Unit> getShowInput() {
      return this.showInput;
   }

   public final Observable<Unit> getShowEvent() {
      return this.showEvent;
   }

   public final Observable<Unit> getAllowEvent() {
      return this.allowEvent;
   }

   public final Observable<Unit> getPermissionResultEvent() {
      return this.permissionResultEvent;
   }

   public final void onBackPressed() {
      this.appRouter.goBack();
   }

   public AllowAccessLocationViewModel(CompleteOnboarding markAsShown, ApplyLocationFeatureUseCase startLocationUpdate, LocationPermissionUseCase observeLocationPermissionResult, GetTutorialNavigationArgument getTutorialNavigationArgument, ScreenFactory navigationProvider, RemoteConfig remoteConfig, ScreenRouter appRouter, PermissionAnalytics analytics) {
      super();
      Intrinsics.checkParameterIsNotNull(markAsShown, "markAsShown");
      Intrinsics.checkParameterIsNotNull(startLocationUpdate, "startLocationUpdate");
      Intrinsics.checkParameterIsNotNull(observeLocationPermissionResult, "observeLocationPermissionResult");
      Intrinsics.checkParameterIsNotNull(getTutorialNavigationArgument, "getTutorialNavigationArgument");
      Intrinsics.checkParameterIsNotNull(navigationProvider, "navigationProvider");
      Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
      Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
      Intrinsics.checkParameterIsNotNull(analytics, "analytics");
      this.appRouter = appRouter;
      this.analytics = analytics;
      PublishRelay<Boolean> allowRelay = PublishRelay.create();
      Intrinsics.checkExpressionValueIsNotNull(allowRelay, "PublishRelay.create()");
      this.allow = allowRelay;
      PublishRelay<Unit> showRelay = PublishRelay.create();
      Intrinsics.checkExpressionValueIsNotNull(showRelay, "PublishRelay.create()");
      this.show = showRelay;
      this.allowInput = this.allow;
      this.showInput = this.show;
      Observable<Unit> event = this.show.doOnNext(new Consumer<Unit>() {
         public final void accept(Unit it) {
            AllowAccessLocationViewModel.this.analytics.showCustomLocationPermission();
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(event, "show\n            .doOnNe…ics.logShowPermission() }");
      this.showEvent = event;
      event = this.allow.doOnNext(new Consumer<Boolean>() {
         public final void accept(Boolean isAllow) {
            PermissionAnalytics accessLocationAnalytics = AllowAccessLocationViewModel.this.analytics;
            Intrinsics.checkExpressionValueIsNotNull(isAllow, "isAllow");
            accessLocationAnalytics.tapCustomLocationPermission(isAllow.booleanValue());
         }
      }).flatMap(new AllowLocationUpdateMapper(remoteConfig, startLocationUpdate));
      Intrinsics.checkExpressionValueIsNotNull(event, "allow\n            .doOnN…          }\n            }");
      this.allowEvent = event;
      // Once the permission result arrives, mark the screen as shown and restart navigation from the tutorial argument
      event = observeLocationPermissionResult.invoke().flatMapSingle(new Function<Unit, SingleSource<Unit>>() {
         public final SingleSource<Unit> apply(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return markAsShown.invoke().andThen(getTutorialNavigationArgument.invoke()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<TutorialStep>() {
               public final void accept(TutorialStep tutorialStep) {
                  AllowAccessLocationViewModel.this.appRouter.newRootChain(new Screen[]{navigationProvider.createScreenForRoute(tutorialStep)});
               }
            }).map(IgnoreResultToUnit.INSTANCE);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(event, "observeLocationPermissio…ap { Unit }\n            }");
      this.permissionResultEvent = event;
   }
}
