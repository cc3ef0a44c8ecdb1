/*
 * Turns the screen's taps and load requests, which the view pushes into relays, into Rx streams
 * that the view subscribes to. The navigation, analytics and loading side effects run only while
 * those streams are subscribed. Load and retry share one chain: it checks the network, fetches the
 * profile when needed, then fetches the groups, all under the loading flag. Each invite tap first
 * logs analytics with the current placement, then asks whether another invite is allowed. Only an
 * allowed tap goes on, either to the friends screen for the phone path or to a generated invite
 * message for the messenger path. Failures anywhere are mapped by the ErrorHandler and pushed to
 * the error relay instead of ending a stream.
 */
package com.dradario.familytracker.feature.friends.viewmodel;

import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.friends.mapping.GroupMembersListMapper;
import com.dradario.familytracker.friends.model.InviteFriendsScreenItem;
import com.dradario.familytracker.groups.usecase.FetchGroupsUseCase;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersListUseCase;
import com.dradario.familytracker.invite.domain.usecase.GenerateInviteMessageUseCase;
import com.dradario.familytracker.invite.res.DrawableIds;
import com.dradario.familytracker.navigation.PlacementRequest;
import com.dradario.familytracker.navigation.ReloadMode;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenTransitionArgs;
import com.dradario.familytracker.navigation2.ScreenFactory;
import com.dradario.familytracker.profile.di.FetchProfileIfEmpty;
import com.dradario.familytracker.purchases.usecase.InviteFriendsAllowed;
import com.dradario.familytracker.resources.analytics.InviteAnalytics;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.harmonybit.family.gps.tracker.locator.R;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The invite-friends screen: the group's other members, and the two ways to invite someone (an
 * SMS to a typed number, or the link shared through any messenger). A free user whose group is as
 * large as the free tier allows is sent to the premium offer instead.
 */
public final class InviteFriendsViewModel extends LoadingViewModel {
    private final ScreenRouter appRouter;
    private final GenerateInviteMessageUseCase generateInviteMessage;
    private final ScreenFactory navigationProvider;
    private final InviteFriendsAllowed isAllowedToInviteFriends;
    private final FetchProfileIfEmpty updateProfileIfEmpty;
    private final ObserveGroupMembersListUseCase observeGroupMembers;
    private final GroupMembersListMapper mapper;
    private final FetchGroupsUseCase updateGroups;
    private final ErrorHandler errorHandler;
    private final EnsureNetworkConnectionUseCase ensureNetworkConnection;
    private final InviteAnalytics analytics;

    /**
     * Keeps the latest placement so getPlacement can read it synchronously when a tap is logged.
     * It is empty until the view pushes one.
     */
    private final BehaviorRelay<PlacementRequest> placement = BehaviorRelay.create();
    /**
     * Publish relays replay nothing, so a load or tap pushed before the matching stream is
     * subscribed is lost.
     */
    private final PublishRelay<Unit> load = PublishRelay.create();
    private final PublishRelay<Unit> retry = PublishRelay.create();
    private final PublishRelay<Unit> inviteByPhone = PublishRelay.create();
    private final PublishRelay<Unit> inviteByMessenger = PublishRelay.create();
    private final PublishRelay<Unit> back = PublishRelay.create();
    private final PublishRelay<Unit> editFriends = PublishRelay.create();
    /**
     * Mapped errors from every chain end up here. While nothing observes getErrorEvent, they are
     * dropped.
     */
    private final PublishRelay<TrackerError> error = PublishRelay.create();

    /**
     * Each dependency is checked through Kotlin's Intrinsics, so a null argument throws here
     * rather than at its first use.
     */
    public InviteFriendsViewModel(ScreenRouter appRouter, GenerateInviteMessageUseCase generateInviteMessage, ScreenFactory navigationProvider, InviteFriendsAllowed isAllowedToInviteFriends, FetchProfileIfEmpty updateProfileIfEmpty, ObserveGroupMembersListUseCase observeGroupMembers, GroupMembersListMapper mapper, FetchGroupsUseCase updateGroups, ErrorHandler errorHandler, EnsureNetworkConnectionUseCase ensureNetworkConnection, InviteAnalytics analytics) {
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(generateInviteMessage, "generateInviteMessage");
        Intrinsics.checkParameterIsNotNull(navigationProvider, "navigationProvider");
        Intrinsics.checkParameterIsNotNull(isAllowedToInviteFriends, "isAllowedToInviteFriends");
        Intrinsics.checkParameterIsNotNull(updateProfileIfEmpty, "updateProfileIfEmpty");
        Intrinsics.checkParameterIsNotNull(observeGroupMembers, "observeGroupMembers");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        Intrinsics.checkParameterIsNotNull(updateGroups, "updateGroups");
        Intrinsics.checkParameterIsNotNull(errorHandler, "errorHandler");
        Intrinsics.checkParameterIsNotNull(ensureNetworkConnection, "ensureNetworkConnection");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        this.appRouter = appRouter;
        this.generateInviteMessage = generateInviteMessage;
        this.navigationProvider = navigationProvider;
        this.isAllowedToInviteFriends = isAllowedToInviteFriends;
        this.updateProfileIfEmpty = updateProfileIfEmpty;
        this.observeGroupMembers = observeGroupMembers;
        this.mapper = mapper;
        this.updateGroups = updateGroups;
        this.errorHandler = errorHandler;
        this.ensureNetworkConnection = ensureNetworkConnection;
        this.analytics = analytics;
    }

    /**
     * The view pushes the analytics placement here. The latest value tags both invite taps and the
     * arguments of the phone flow.
     */
    public final com.jakewharton.rxrelay2.Relay<PlacementRequest> placementRelay() {
        return this.placement;
    }

    public final com.jakewharton.rxrelay2.Relay<Unit> loadRelay() {
        return this.load;
    }

    public final com.jakewharton.rxrelay2.Relay<Unit> retryRelay() {
        return this.retry;
    }

    public final com.jakewharton.rxrelay2.Relay<Unit> inviteByPhoneRelay() {
        return this.inviteByPhone;
    }

    public final com.jakewharton.rxrelay2.Relay<Unit> inviteByMessengerRelay() {
        return this.inviteByMessenger;
    }

    public final Observable<TrackerError> getErrorEvent() {
        return this.error;
    }

    /** The rows of the screen, again on each change of the group. */
    public final Observable<List<InviteFriendsScreenItem>> getScreenItems() {
        // The mapper runs on every emission of the member list, so each change of the group yields
        // a whole new list of rows.
        return this.observeGroupMembers.invoke().map(new Function<List<com.dradario.familytracker.business.groups.domain.model.GroupMember>, List<InviteFriendsScreenItem>>() {
            @Override
            public List<InviteFriendsScreenItem> apply(List<com.dradario.familytracker.business.groups.domain.model.GroupMember> members) {
                return InviteFriendsViewModel.this.mapper.invoke(members);
            }
        });
    }

    /** Loading (and retrying after an error): the profile if none is cached, then the groups. */
    public final Observable<Unit> eventsRelay() {
        // switchMap disposes a load that is still running when a new load or retry arrives, and
        // doFinally in withLoadingAndErrors then clears the loading flag. The stream emits no
        // items, because a Completable turned into an Observable only completes. The merged relays
        // never complete, so the stream stays open.
        return Observable.merge(this.load, this.retry).switchMap(new Function<Unit, ObservableSource<Unit>>() {
            @Override
            public ObservableSource<Unit> apply(Unit it) {
                // andThen runs the steps in order and stops at the first failure. With no
                // connection, neither the profile nor the groups are fetched.
                return InviteFriendsViewModel.this.withLoadingAndErrors(InviteFriendsViewModel.this.ensureNetworkConnection.invoke()
                        .andThen(InviteFriendsViewModel.this.updateProfileIfEmpty.invoke())
                        .andThen(InviteFriendsViewModel.this.updateGroups.invoke()))
                        .toObservable();
            }
        });
    }

    /** Invite by phone: the SMS flow, which stays open for the next number, or the premium offer. */
    public final Observable<Unit> getInviteViaPhone() {
        // The tap is logged before the permission check, so taps that are then refused are counted
        // too.
        return this.inviteByPhone.doOnNext(new Consumer<Unit>() {
            @Override
            public void accept(Unit it) {
                InviteFriendsViewModel.this.analytics.tapInviteViaPhone(InviteFriendsViewModel.this.getPlacement().getPlacement());
            }
        }).switchMapMaybe(new Function<Unit, MaybeSource<Unit>>() {
            @Override
            public MaybeSource<Unit> apply(Unit it) {
                // A tap made while the previous check is still pending replaces that check, so the
                // pending one never navigates.
                return InviteFriendsViewModel.this.allowedOrPremiumOffer().observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean allowed) {
                        // The arguments carry the flow's title, the forward-arrow icon, the two
                        // boolean flags as passed, a reload mode and the current placement. Only
                        // an allowed tap reaches this point, because allowedOrPremiumOffer filters
                        // refused ones out.
                        ScreenTransitionArgs argument = new ScreenTransitionArgs(R.string.invite_friends_title, DrawableIds.ic_arrow_forward, false, true, ReloadMode.RELOAD, InviteFriendsViewModel.this.getPlacement().getPlacement());
                        InviteFriendsViewModel.this.appRouter.navigateTo(InviteFriendsViewModel.this.navigationProvider.getFriendsScreen(argument));
                    }
                }).map(new Function<Boolean, Unit>() {
                    @Override
                    public Unit apply(Boolean allowed) {
                        // The result is mapped to Unit, so the view only learns that the flow was
                        // opened.
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    /** Invite through a messenger: the invite message to share, unless the premium offer opens instead. */
    public final Observable<String> getInviteViaMessenger() {
        return this.inviteByMessenger.doOnNext(new Consumer<Unit>() {
            @Override
            public void accept(Unit it) {
                InviteFriendsViewModel.this.analytics.tapInviteViaMessenger(InviteFriendsViewModel.this.getPlacement().getPlacement());
            }
        }).switchMapMaybe(new Function<Unit, MaybeSource<String>>() {
            @Override
            public MaybeSource<String> apply(Unit it) {
                // flatMap runs only for an allowed tap. A refused or failed check completes empty,
                // and no message is generated.
                return InviteFriendsViewModel.this.allowedOrPremiumOffer().flatMap(new Function<Boolean, MaybeSource<String>>() {
                    @Override
                    public MaybeSource<String> apply(Boolean allowed) {
                        // The loading flag covers only the message generation, not the permission
                        // check. doFinally clears it on success, on error and on disposal,
                        // including when a new tap switches away.
                        return InviteFriendsViewModel.this.generateInviteMessage.invoke().doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                            @Override
                            public void accept(io.reactivex.disposables.Disposable d) {
                                InviteFriendsViewModel.this.setLoading(true);
                            }
                        }).doFinally(new Action() {
                            @Override
                            public void run() {
                                InviteFriendsViewModel.this.setLoading(false);
                            }
                        }).toMaybe().onErrorComplete(new io.reactivex.functions.Predicate<Throwable>() {
                            @Override
                            public boolean test(Throwable throwable) {
                                // Returning true turns every error into an empty completion, so
                                // the tap stream survives and the next tap still works.
                                InviteFriendsViewModel.this.error.accept(InviteFriendsViewModel.this.errorHandler.handle(throwable));
                                return true;
                            }
                        });
                    }
                });
            }
        });
    }

    public final Observable<Unit> closeRelay() {
        // goBack runs inside doOnNext, so onBackPressed has an effect only while this stream is
        // subscribed.
        return this.back.doOnNext(new Consumer<Unit>() {
            @Override
            public void accept(Unit it) {
                InviteFriendsViewModel.this.appRouter.goBack();
            }
        });
    }

    public final Observable<Unit> dismissRelay() {
        // This follows the same pattern as closeRelay: onEditFriends navigates only while this
        // stream is subscribed, and it goes to the screen from getInviteFriendsScreen.
        return this.editFriends.doOnNext(new Consumer<Unit>() {
            @Override
            public void accept(Unit it) {
                InviteFriendsViewModel.this.appRouter.navigateTo(InviteFriendsViewModel.this.navigationProvider.getInviteFriendsScreen());
            }
        });
    }

    public final void onEditFriends() {
        this.editFriends.accept(Unit.INSTANCE);
    }

    public final void onBackPressed() {
        this.back.accept(Unit.INSTANCE);
    }

    /**
     * The exception is only reported to analytics. Nothing is pushed to the error relay or shown
     * to the user.
     */
    public final void reportException(Throwable exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        this.analytics.onError(exception);
    }

    private PlacementRequest getPlacement() {
        // Before the view pushes a placement, getValue returns null, so the MainMenu placement is
        // used.
        PlacementRequest request = this.placement.getValue();
        return request != null ? request : new PlacementRequest(com.dradario.familytracker.analytics2.Placement.MainMenu.instance);
    }

    /** true when one more member may be invited; otherwise the premium offer opens and nothing is emitted. */
    private io.reactivex.Maybe<Boolean> allowedOrPremiumOffer() {
        // The result is observed on the main thread so that the navigation for a refusal runs
        // there. A false result navigates to the screen from getFriendsScreen with no arguments
        // and is then filtered out, so callers see only true or nothing.
        return this.isAllowedToInviteFriends.invoke().observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean allowed) {
                if (!allowed) {
                    InviteFriendsViewModel.this.appRouter.navigateTo(InviteFriendsViewModel.this.navigationProvider.getFriendsScreen());
                }
            }
        }).filter(new io.reactivex.functions.Predicate<Boolean>() {
            @Override
            public boolean test(Boolean allowed) {
                return allowed;
            }
        }).onErrorComplete(new io.reactivex.functions.Predicate<Throwable>() {
            @Override
            public boolean test(Throwable throwable) {
                // Errors are mapped and published, then swallowed, so a failed check also
                // completes empty.
                InviteFriendsViewModel.this.error.accept(InviteFriendsViewModel.this.errorHandler.handle(throwable));
                return true;
            }
        });
    }

    private Completable withLoadingAndErrors(Completable work) {
        // Loading is switched on at subscribe and off on completion, error or disposal. Errors are
        // mapped and published before onErrorComplete turns them into completion, so the caller
        // never sees a failure.
        return work.doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable d) {
                InviteFriendsViewModel.this.setLoading(true);
            }
        }).doFinally(new Action() {
            @Override
            public void run() {
                InviteFriendsViewModel.this.setLoading(false);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                InviteFriendsViewModel.this.error.accept(InviteFriendsViewModel.this.errorHandler.handle(throwable));
            }
        }).onErrorComplete();
    }
}
