/*
 * Feeds the friends screen by combining the group-members stream with the profile stream and
 * mapping each pair through FriendsListMapper. Refresh and member removal are Completables run
 * through one private helper. That helper turns the inherited loading flag on and off around the
 * work, logs any failure to analytics and converts it into a TrackerError on a relay that the
 * screen observes. Back navigation goes straight to the router.
 */
package com.dradario.familytracker.feature.friends.viewmodel;

import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.friends.mapping.FriendsListMapper;
import com.dradario.familytracker.friends.model.FriendListItem;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersUseCase;
import com.dradario.familytracker.groups.usecase.RemoveGroupMemberUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.profile.mapper.Profile;
import com.dradario.familytracker.resources.analytics.InviteAnalytics;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.jakewharton.rxrelay2.PublishRelay;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * The friends list: the active group's members other than the user, whom the group's admin may
 * remove; a refresh reads the groups from the server again.
 */
public final class FriendsViewModel extends LoadingViewModel {
    private final ScreenRouter appRouter;
    private final ObserveGroupMembersUseCase observeGroupMembers;
    private final RemoveGroupMemberUseCase removeGroupMember;
    private final ProfileStreamProvider observeProfile;
    private final FriendsListMapper mapper;
    private final FetchGroupsUseCase updateGroups;
    private final ErrorHandler errorHandler;
    private final InviteAnalytics analytics;
    /**
     * A PublishRelay keeps no last value and never terminates. An error emitted while nobody is
     * subscribed is lost, a later subscriber sees only new errors, and no error ends the stream.
     */
    private final PublishRelay<TrackerError> error = PublishRelay.create();

    public FriendsViewModel(ScreenRouter appRouter, ObserveGroupMembersUseCase observeGroupMembers, RemoveGroupMemberUseCase removeGroupMember, ProfileStreamProvider observeProfile, FriendsListMapper mapper, FetchGroupsUseCase updateGroups, ErrorHandler errorHandler, InviteAnalytics analytics) {
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(observeGroupMembers, "observeGroupMembers");
        Intrinsics.checkParameterIsNotNull(removeGroupMember, "removeGroupMember");
        Intrinsics.checkParameterIsNotNull(observeProfile, "observeProfile");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        Intrinsics.checkParameterIsNotNull(updateGroups, "updateGroups");
        Intrinsics.checkParameterIsNotNull(errorHandler, "errorHandler");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        this.appRouter = appRouter;
        this.observeGroupMembers = observeGroupMembers;
        this.removeGroupMember = removeGroupMember;
        this.observeProfile = observeProfile;
        this.mapper = mapper;
        this.updateGroups = updateGroups;
        this.errorHandler = errorHandler;
        this.analytics = analytics;
    }

    public final Observable<TrackerError> getErrorEvent() {
        return this.error;
    }

    /** The rows: one per other member, or the empty row when the user is alone. */
    public final Observable<List<FriendListItem>> getFriends() {
        // combineLatest waits for one value from each source, then emits again whenever either
        // changes, pairing the new value with the other's latest; a profile change alone therefore
        // re-maps the same members. The profile source is converted with toObservable first, and
        // each call builds a new combined stream.
        return Observable.combineLatest(this.observeGroupMembers.invoke(), this.observeProfile.invoke().toObservable(), new BiFunction<List<GroupMember>, Profile, List<FriendListItem>>() {
            @Override
            public List<FriendListItem> apply(List<GroupMember> members, Profile profile) {
                return FriendsViewModel.this.mapper.mapFriends(members, profile);
            }
        });
    }

    public final void refresh() {
        this.run(this.updateGroups.invoke());
    }

    public final void removeFriend(String memberId) {
        Intrinsics.checkParameterIsNotNull(memberId, "memberId");
        // The list is not edited here; a removal appears on screen only when the members stream
        // emits afterwards.
        this.run(this.removeGroupMember.invoke(memberId));
    }

    public final void onBackPressed() {
        this.appRouter.goBack();
    }

    private void run(Completable work) {
        // The subscription is kept in the inherited disposables container, so its lifetime follows
        // that container rather than the caller.
        this.getDisposables().add(work.doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable d) {
                FriendsViewModel.this.setLoading(true);
            }
        }).doFinally(new Action() {
            @Override
            public void run() {
                // doFinally runs after completion, error or disposal, so loading goes off in every
                // case. The boolean is shared, so when a refresh and a removal overlap, the first
                // to end sets it to false.
                FriendsViewModel.this.setLoading(false);
            }
        }).subscribe(new Action() {
            // Nothing happens on success; the screen learns of changes only through getFriends.
            @Override
            public void run() {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Analytics receives the raw Throwable, while the screen receives only the
                // ErrorHandler's TrackerError, whose errorCode the fragment shows as a string
                // resource.
                FriendsViewModel.this.analytics.onError(throwable);
                FriendsViewModel.this.error.accept(FriendsViewModel.this.errorHandler.handle(throwable));
            }
        }));
    }
}
