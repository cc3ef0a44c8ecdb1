/*
 * Drives a screen where the user types or picks a phone number and sends it an SMS invite, keeping
 * the number in a LiveData and the flow's events in RxJava relays. Views push navigation
 * arguments, invite taps and retry taps into the relays, while text changes, contact picks and
 * country code changes rewrite the stored PhoneNumber. An invite tap runs inviteState: it reads
 * the current number and calls the SMS use case. It then either resets the number or opens the map
 * screen as a new root, depending on the ReloadMode of the latest navigation arguments. Every
 * failure is published on errorEvent, and most then wait for a retry that sends the invite again.
 * inviteState and phoneNumberScreenState do their work only while subscribed, and
 * navigationArgument is filled only through the latter.
 */
package com.dradario.familytracker.invite.flow.di;

import androidx.lifecycle.MutableLiveData;

import com.dradario.familytracker.invite.domain.model.Contact;
import com.dradario.familytracker.invite.domain.model.CountryCode;
import com.dradario.familytracker.invite.domain.model.PhoneNumber;
import com.dradario.familytracker.invite.domain.usecase.GetContactsUseCase;
import com.dradario.familytracker.invite.domain.usecase.InviteBySmsUseCase;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.system.RxSubscribers;
import com.dradario.familytracker.system.EmptyStringKt;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenTransitionArgs;
import com.dradario.familytracker.navigation.ReloadMode;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.invite.analytics.InviteAnalytics;
import com.dradario.familytracker.feature.invite.mapping.InviteErrorMapper;
import com.dradario.familytracker.invite.navigation.InviteScreenProvider;
import com.dradario.familytracker.invite.navigation.InviteScreenFactory;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Uses the inherited setLoading flag: it is raised when an invite starts and lowered when the
 * invite completes or fails.
 */
public final class InviteFlowViewModel extends LoadingViewModel {
    private final Observable<TrackerError> errorEvent;
    /**
     * PublishRelay keeps no value, so errors pushed while nobody observes errorEvent are lost.
     */
    private final Relay<TrackerError> error;
    private final Relay<ScreenTransitionArgs> phoneNumberScreen;
    /**
     * Emits no items, because it is built from Completables; subscribers only keep the invite side
     * effects running.
     */
    private final Observable<Unit> inviteState;
    private final Relay<Unit> invite;
    private final Observable<ScreenTransitionArgs> phoneNumberScreenState;
    private final MutableLiveData<PhoneNumber> phoneNumber;
    private final Consumer<Unit> retryInput;
    private final Consumer<ScreenTransitionArgs> phoneNumberScreenInput;
    private final Consumer<Unit> inviteInput;
    private final Relay<Unit> retry;
    /**
     * Last arguments seen through phoneNumberScreenState. It stays null until that stream has
     * delivered a value, yet the invite analytics and the contacts click handler read it.
     */
    private ScreenTransitionArgs navigationArgument;
    private final InviteErrorMapper phoneNumberMapper;
    private final InviteAnalytics analytics;
    private final GetContactsUseCase chooseContactUseCase;
    private final InviteScreenProvider navigationProvider;
    private final ScreenRouter appRouter;
    private final PhoneNumberFormatter phoneNumberFormatter;
    private final ErrorHandler errorHandler;
    private final InviteBySmsUseCase inviteBySmsUseCase;
    private final ScreenNavigation flowRouter;
    private final HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown;

    /**
     * Only wires the streams; nothing runs until the exposed observables are subscribed or a
     * subscribeTo method is called.
     */
    public InviteFlowViewModel(GetContactsUseCase chooseContactUseCase,
                               InviteBySmsUseCase inviteBySmsUseCase,
                               PhoneNumberFormatter phoneNumberFormatter,
                               InviteErrorMapper phoneNumberMapper,
                               ScreenNavigation flowRouter,
                               ScreenRouter appRouter,
                               InviteScreenProvider navigationProvider,
                               ErrorHandler errorHandler,
                               HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown,
                               InviteAnalytics analytics) {
        super();
        this.chooseContactUseCase = chooseContactUseCase;
        this.inviteBySmsUseCase = inviteBySmsUseCase;
        this.phoneNumberFormatter = phoneNumberFormatter;
        this.phoneNumberMapper = phoneNumberMapper;
        this.flowRouter = flowRouter;
        this.appRouter = appRouter;
        this.navigationProvider = navigationProvider;
        this.errorHandler = errorHandler;
        this.hasAllowAccessLocationShown = hasAllowAccessLocationShown;
        this.analytics = analytics;
        // BehaviorRelay replays its latest value to new subscribers, which handleInvite relies on
        // to read the current arguments.
        Relay<ScreenTransitionArgs> relay = BehaviorRelay.create();
        this.phoneNumberScreen = relay;
        Relay<Unit> relay1 = PublishRelay.create();
        this.invite = relay1;
        Relay<TrackerError> relay2 = PublishRelay.create();
        this.error = relay2;
        Relay<Unit> relay3 = PublishRelay.create();
        this.retry = relay3;
        // The input fields point at the same relay objects, typed as Consumer so callers can push
        // into them but not subscribe.
        this.phoneNumberScreenInput = phoneNumberScreen;
        this.retryInput = retry;
        this.inviteInput = invite;
        this.errorEvent = error;
        MutableLiveData<PhoneNumber> liveData = new MutableLiveData<PhoneNumber>();
        // Seeds phoneNumber with the mapping of a contact built from EmptyStringKt.empty. This
        // way setCountryCode and formatInputNumber find a value from the start.
        liveData.setValue(phoneNumberMapper.map(Contact.Companion.create(EmptyStringKt.empty(StringCompanionObject.INSTANCE))));
        this.phoneNumber = liveData;
        // doOnNext runs once per subscriber, so navigationArgument is updated only while some view
        // subscribes phoneNumberScreenState.
        Observable<ScreenTransitionArgs> fromObservable = phoneNumberScreen.doOnNext(new Consumer<ScreenTransitionArgs>() {
            @Override
            public final void accept(ScreenTransitionArgs argument) {
                InviteFlowViewModel.this.navigationArgument = argument;
            }
        });
        this.phoneNumberScreenState = fromObservable;
        Observable<Unit> fromObservable2 = invite.doOnNext(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                // Raised for every tap, including the tap replayed by a retry.
                InviteFlowViewModel.this.setLoading(true);
            }
        }).map(new Function<Unit, PhoneNumber>() {
            @Override
            public final PhoneNumber apply(Unit it) {
                // Reads the number at tap time, so edits made after a failure are used when the
                // retry sends the invite again.
                return InviteFlowViewModel.this.getPhoneNumber().getValue();
            }
        }).doOnNext(new Consumer<PhoneNumber>() {
            @Override
            public final void accept(PhoneNumber phoneNumber) {
                InviteFlowViewModel.this.analytics.trackNextAddFirstMember(InviteFlowViewModel.this.navigationArgument);
            }
        }).flatMap(new Function<PhoneNumber, Observable<Unit>>() {
            @Override
            public Observable<Unit> apply(PhoneNumber it) {
                // Reached only by errors that InvalidPhoneNumberErrorFilter let through, since the
                // filtered ones already ended as completions inside inviteBySms.
                Completable inviteCompletable = InviteFlowViewModel.this.inviteBySms(it).doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        InviteFlowViewModel.this.setLoading(false);
                    }
                });
                ErrorHandler handler = InviteFlowViewModel.this.errorHandler;
                Relay<TrackerError> errorRelay = InviteFlowViewModel.this.error;
                Relay<Unit> retryRelay = InviteFlowViewModel.this.retry;
                // Replaces a failed invite with a completable that waits for the retry relay.
                // Without it the error would terminate inviteState through flatMap, and later taps
                // would be ignored.
                Completable handled = inviteCompletable.onErrorResumeNext(new OnErrorCompletableAction(retryRelay));
                // Runs on success, on a filtered error, and when a waiting failed invite is
                // resumed by a retry; in the last case the re-sent tap raises loading again right
                // after.
                return handled.doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        InviteFlowViewModel.this.setLoading(false);
                    }
                }).<Unit>toObservable();
            }
        });
        this.inviteState = fromObservable2;
    }

    /**
     * Carries errors already mapped by errorHandler in inviteBySms.
     */
    public final Observable<TrackerError> getErrorEvent() {
        return this.errorEvent;
    }

    public final Consumer<Unit> getInviteInput() {
        return this.inviteInput;
    }

    /**
     * Taps on inviteInput do nothing until this is subscribed, and each subscription runs its own
     * copy of the chain, so two subscribers would send each invite twice.
     */
    public final Observable<Unit> getInviteState() {
        return this.inviteState;
    }

    /**
     * reloadPhoneNumber writes this with postValue, because it may run off the main thread; the
     * text input path writes with setValue after moving to the main thread.
     */
    public final MutableLiveData<PhoneNumber> getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Returns the BehaviorRelay itself, so a pushed value is replayed to later subscribers and is
     * the one handleInvite reads.
     */
    public final Relay<ScreenTransitionArgs> getPhoneNumberScreenInput() {
        return this.phoneNumberScreen;
    }

    public final Observable<ScreenTransitionArgs> getPhoneNumberScreenState() {
        return this.phoneNumberScreenState;
    }

    /**
     * A retry reaches each failed invite that is waiting at that moment; one pushed while none
     * waits is dropped.
     */
    public final Relay<Unit> getRetryInput() {
        return this.retry;
    }

    /**
     * Requires a stored number and throws IllegalArgumentException without one. It keeps the
     * national number and swaps only the country code.
     */
    public final void setCountryCode(CountryCode countryCode) {
        Object obj = phoneNumber.getValue();
        if (obj == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        PhoneNumber phoneNumber = (PhoneNumber) obj;
        this.phoneNumber.setValue(phoneNumber.copy(countryCode, phoneNumber.getNationalNumber()));
    }

    public final void onScreenShown(ScreenTransitionArgs navigationArgument) {
        this.analytics.trackShowAddFirstMember(navigationArgument);
    }

    /**
     * Formats each accepted text change and writes the result into the stored number. The
     * subscription is tied to getDisposables().
     */
    public final void subscribeToPhoneNumberInput(InitialValueObservable<TextViewTextChangeEvent> input) {
        // switchMapMaybe drops the pending formatting of older text when newer text arrives, so a
        // slow result can't overwrite a newer one. An empty Maybe leaves the number unchanged.
        Observable<String> phoneNumber = input.filter(new NonEmptyPredicate()).switchMapMaybe(new Function<TextViewTextChangeEvent, Maybe<String>>() {
            @Override
            public Maybe<String> apply(TextViewTextChangeEvent it) {
                return InviteFlowViewModel.this.formatInputNumber(it.getText().toString());
            }
        }).observeOn(AndroidSchedulers.mainThread());
        DisposableUtils.disposeWith(RxSubscribers.subscribeBy(phoneNumber, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String formattedNumber) {
                PhoneNumber current = InviteFlowViewModel.this.getPhoneNumber().getValue();
                MutableLiveData<PhoneNumber> liveData = InviteFlowViewModel.this.getPhoneNumber();
                // Keeps the stored country code and replaces only the national part with the
                // formatted text; with nothing stored, null is written.
                PhoneNumber updated = null;
                if (current != null) {
                    updated = current.copy(current.getCountryCode(), formattedNumber);
                }
                liveData.setValue(updated);
                return Unit.INSTANCE;
            }
        }), getDisposables());
    }

    private final Maybe<String> formatInputNumber(String input) {
        // Reads phoneNumber twice when called, not when subscribed. The stored number and the raw
        // text go through FormatPhoneNumberFunction, then phoneNumberFormatter via
        // PhoneNumberToMaybe. PhoneNumberNotNull, given the national number stored at call time,
        // decides whether a value is emitted.
        Maybe<String> b = Single.just(phoneNumber.getValue()).map(new FormatPhoneNumberFunction(input)).flatMapMaybe(new PhoneNumberToMaybe(phoneNumberFormatter)).filter(new PhoneNumberNotNull(phoneNumber.getValue().getNationalNumber()));
        return b;
    }

    /**
     * For each click it logs analytics, opens the contact chooser and stores the number mapped
     * from the chosen contact.
     */
    public final void subscribeToContactsClicked(Observable<Unit> clicks) {
        Observable<PhoneNumber> fromObserved = clicks.doOnNext(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                // Needs navigationArgument to have been set through phoneNumberScreenState before
                // any click.
                InviteFlowViewModel.this.analytics.trackSelectFromContacts(InviteFlowViewModel.this.navigationArgument.getSource());
            }
        }).flatMap(new Function<Unit, Observable<PhoneNumber>>() {
            @Override
            public Observable<PhoneNumber> apply(Unit it) {
                return InviteFlowViewModel.this.chooseContact();
            }
        });
        DisposableUtils.disposeWith(RxSubscribers.subscribeBy(fromObserved, new Function1<PhoneNumber, Unit>() {
            @Override
            public Unit invoke(PhoneNumber phoneNumber) {
                InviteFlowViewModel.this.getPhoneNumber().setValue(phoneNumber);
                return Unit.INSTANCE;
            }
        }), getDisposables());
    }

    private final Observable<PhoneNumber> chooseContact() {
        // Maps each Contact with the same mapper that builds the empty starting number.
        Observable<PhoneNumber> fromObserved = chooseContactUseCase.invoke().map(new Function<Contact, PhoneNumber>() {
            @Override
            public final PhoneNumber apply(Contact contact) {
                return phoneNumberMapper.map(contact);
            }
        });
        return fromObserved;
    }

    public final void subscribeToCountryCodeClicked(Observable<Unit> clicks) {
        DisposableUtils.disposeWith(RxSubscribers.subscribeBy(clicks, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                // Each click opens the InviteScreenFactory screen in the flow's own router, not in
                // appRouter.
                flowRouter.navigateTo(InviteScreenFactory.INSTANCE);
                return Unit.INSTANCE;
            }
        }), getDisposables());
    }

    /**
     * Given true it creates the map screen starting at TUTORIAL_START; given false it creates the
     * plain map screen.
     */
    private final Screen provideScreenForMap(boolean isAllowAccessLocationShown) {
        Screen screen;
        if (isAllowAccessLocationShown) {
            screen = navigationProvider.createScreenWith(TutorialStep.TUTORIAL_START);
        } else {
            screen = navigationProvider.createScreen();
        }
        return screen;
    }

    /**
     * Only records the error in analytics; it leaves error, loading and retry alone.
     */
    public final void onNoNetworkError(Throwable error) {
        analytics.onError(error);
    }

    private final Completable inviteBySms(PhoneNumber phoneNumber) {
        // Sends the SMS and runs handleInvite only if that succeeds. Any error from either step is
        // mapped by errorHandler and published first. Then errors accepted by
        // InvalidPhoneNumberErrorFilter complete normally, while the rest go on to the retry
        // handling in inviteState.
        Completable result = inviteBySmsUseCase.invoke(phoneNumber).andThen(handleInvite()).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                error.accept(errorHandler.handle(throwable));
            }
        }).onErrorComplete(new InvalidPhoneNumberErrorFilter());
        return result;
    }

    // After the invite, either reset the entered number or move on to the map.
    private final Completable handleInvite() {
        // firstElement gives the replayed arguments at once if any were pushed. Otherwise it waits
        // for the first push, and the invite does not finish until then.
        Completable invokeSingle = phoneNumberScreen.firstElement().flatMapCompletable(new Function<ScreenTransitionArgs, CompletableSource>() {
            @Override
            public CompletableSource apply(ScreenTransitionArgs it) {
                // RELOAD keeps the user on this screen with an empty number for another invite;
                // every other mode leaves the flow for the map.
                return it.getNavigationMode() == ReloadMode.RELOAD ? reloadPhoneNumber() : openMapScreen();
            }
        });
        return invokeSingle;
    }

    private final Completable openMapScreen() {
        // The use case result selects the map screen, and routing happens on the main thread after
        // that choice.
        Completable invokeSingle = hasAllowAccessLocationShown.invoke().map(new Function<Boolean, Screen>() {
            @Override
            public Screen apply(Boolean it) {
                return provideScreenForMap(it.booleanValue());
            }
        }).observeOn(AndroidSchedulers.mainThread()).flatMapCompletable(new Function<Screen, CompletableSource>() {
            @Override
            public CompletableSource apply(final Screen screen) {
                return Completable.fromAction(new Action() {
                    @Override
                    public final void run() {
                        // Starts a new root chain that holds only the chosen screen.
                        appRouter.newRootChain(new Screen[]{screen});
                    }
                });
            }
        });
        return invokeSingle;
    }

    private final Completable reloadPhoneNumber() {
        Completable invokeSingle = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Posts the same empty mapping the constructor seeds, since this runs on whatever
                // thread the invite chain completes on.
                getPhoneNumber().postValue(phoneNumberMapper.map(Contact.Companion.create(EmptyStringKt.empty(StringCompanionObject.INSTANCE))));
            }
        });
        return invokeSingle;
    }

    /**
     * A failed invite waits for the user's retry, then sends the invite again with the number
     * shown at that time.
     */
    private final class OnErrorCompletableAction implements Function<Throwable, CompletableSource> {
        /**
         * Same relay that getRetryInput exposes, held so a failed invite can wait on it.
         */
        private final Relay<Unit> retry;

        OnErrorCompletableAction(Relay<Unit> retry) {
            this.retry = retry;
        }

        /**
         * The throwable goes unused here; inviteBySms already published it to errorEvent.
         */
        @Override
        public CompletableSource apply(Throwable throwable) {
            // firstElement subscribes to the retry relay only now, so retries pushed before the
            // failure are not counted. On the first retry this completes, inviteState lowers
            // loading, and doAfterTerminate then feeds a new tap into invite.
            return this.retry.firstElement().ignoreElement().doAfterTerminate(new Action() {
                @Override
                public void run() {
                    // The re-sent tap goes through the whole inviteState chain again: loading,
                    // number read, analytics and the SMS call.
                    InviteFlowViewModel.this.invite.accept(Unit.INSTANCE);
                }
            });
        }
    }
}
