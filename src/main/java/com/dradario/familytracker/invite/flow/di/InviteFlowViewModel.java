package com.dradario.familytracker.invite.flow.di;

import androidx.lifecycle.MutableLiveData;

import com.dradario.familytracker.invite.domain.model.Contact;
import com.dradario.familytracker.invite.domain.model.CountryCode;
import com.dradario.familytracker.invite.domain.model.PhoneNumber;
import com.dradario.familytracker.business.invite.domain.usecase.ChooseContactUseCase;
import com.dradario.familytracker.invite.domain.usecase.InviteBySmsUseCase;
import com.dradario.familytracker.business.profile.domain.usecase.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.system.EmptyStringKt;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.common.navigation.PhoneNumberNavigationArgument;
import com.dradario.familytracker.navigation.ReloadMode;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.invite.analytics.InviteAnalytics;
import com.dradario.familytracker.feature.invite.flow.mapper.PhoneNumberMapper;
import com.dradario.familytracker.feature.invite.navigation.InviteNavigationProvider;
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
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Drives the invite flow: phone number entry, contact picking, country code selection and sending
 * the invite by SMS. Inputs are Consumers backed by relays, and outputs are Observables over the
 * same relays.
 */
public final class InviteFlowViewModel extends LoadingViewModel {
    private final Observable<TrackerError> errorEvent;
    private final Relay<TrackerError> error;
    private final Relay<PhoneNumberNavigationArgument> phoneNumberScreen;
    private final Observable<Unit> inviteState;
    private final Relay<Unit> invite;
    private final Observable<PhoneNumberNavigationArgument> phoneNumberScreenState;
    private final MutableLiveData<PhoneNumber> phoneNumber;
    private final Consumer<Unit> retryInput;
    private final Consumer<PhoneNumberNavigationArgument> phoneNumberScreenInput;
    private final Consumer<Unit> inviteInput;
    private final Relay<Unit> retry;
    private PhoneNumberNavigationArgument navigationArgument;
    private final PhoneNumberMapper phoneNumberMapper;
    private final InviteAnalytics analytics;
    private final ChooseContactUseCase chooseContactUseCase;
    private final InviteNavigationProvider navigationProvider;
    private final ScreenRouter appRouter;
    private final PhoneNumberFormatter phoneNumberFormatter;
    private final ErrorHandler errorHandler;
    private final InviteBySmsUseCase inviteBySmsUseCase;
    private final ScreenNavigation flowRouter;
    private final HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown;

    public InviteFlowViewModel(ChooseContactUseCase chooseContactUseCase,
                               InviteBySmsUseCase inviteBySmsUseCase,
                               PhoneNumberFormatter phoneNumberFormatter,
                               PhoneNumberMapper phoneNumberMapper,
                               ScreenNavigation flowRouter,
                               ScreenRouter appRouter,
                               InviteNavigationProvider navigationProvider,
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
        // A BehaviorRelay, so the last screen argument is kept for later subscribers such as
        // handleInvite.
        Relay<PhoneNumberNavigationArgument> relay = BehaviorRelay.create();
        this.phoneNumberScreen = relay;
        // invite, error and retry are PublishRelays, which keep nothing for later subscribers.
        Relay<Unit> relay1 = PublishRelay.create();
        this.invite = relay1;
        Relay<TrackerError> relay2 = PublishRelay.create();
        this.error = relay2;
        Relay<Unit> relay3 = PublishRelay.create();
        this.retry = relay3;
        this.phoneNumberScreenInput = phoneNumberScreen;
        this.retryInput = retry;
        this.inviteInput = invite;
        this.errorEvent = error;
        MutableLiveData<PhoneNumber> liveData = new MutableLiveData<PhoneNumber>();
        // Seeds phoneNumber with the mapping of a contact built from EmptyStringKt.getEmpty. This
        // way setCountryCode and formatInputNumber find a value from the start.
        liveData.b(phoneNumberMapper.map(Contact.Companion.create(EmptyStringKt.getEmpty(StringCompanionObject.INSTANCE))));
        this.phoneNumber = liveData;
        // navigationArgument is only updated while something subscribes to phoneNumberScreenState.
        // Because the relay is a BehaviorRelay, a late subscriber still receives the latest
        // argument.
        Observable<PhoneNumberNavigationArgument> fromObservable = phoneNumberScreen.doOnNext(new Consumer<PhoneNumberNavigationArgument>() {
            @Override
            public final void accept(PhoneNumberNavigationArgument argument) {
                InviteFlowViewModel.this.navigationArgument = argument;
            }
        });
        this.phoneNumberScreenState = fromObservable;
        // invite is a PublishRelay, so invites pushed while nothing subscribes to inviteState are
        // lost. Loading is set before any work and cleared both on error and when the invite
        // completes.
        Observable<Unit> fromObservable2 = invite.doOnNext(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                InviteFlowViewModel.this.setLoading(true);
            }
        }).map(new Function<Unit, PhoneNumber>() {
            @Override
            public final PhoneNumber apply(Unit it) {
                // RxJava 2 does not let map return null, so a missing value here fails the invite
                // stream instead of passing on an empty number.
                return InviteFlowViewModel.this.getPhoneNumber().getValue();
            }
        }).doOnNext(new Consumer<PhoneNumber>() {
            @Override
            public final void accept(PhoneNumber phoneNumber) {
                // navigationArgument is passed as it stands. It is still null if no screen
                // argument has passed through phoneNumberScreenState.
                InviteFlowViewModel.this.analytics.onInviteClicked(InviteFlowViewModel.this.navigationArgument);
            }
        }).b(new Function<PhoneNumber, Observable<Unit>>() {
            @Override
            public Observable<Unit> apply(PhoneNumber it) {
                Completable inviteCompletable = InviteFlowViewModel.this.inviteBySms(it).doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        InviteFlowViewModel.this.setLoading(false);
                    }
                });
                ErrorHandler handler = InviteFlowViewModel.this.errorHandler;
                Relay<TrackerError> errorRelay = InviteFlowViewModel.this.error;
                Relay<Unit> retryRelay = InviteFlowViewModel.this.retry;
                Completable handled = inviteCompletable.doOnError(new OnErrorAction(errorRelay, handler)).b(new OnErrorCompletableAction(handler, retryRelay));
                return handled.a(new Action() {
                    @Override
                    public final void run() {
                        InviteFlowViewModel.this.setLoading(false);
                    }
                }).<Unit>toObservable();
            }
        });
        this.inviteState = fromObservable2;
    }

    public final Observable<TrackerError> getErrorEvent() {
        return this.errorEvent;
    }

    public final Consumer<Unit> getInviteInput() {
        return this.inviteInput;
    }

    public final Observable<Unit> getInviteState() {
        return this.inviteState;
    }

    public final MutableLiveData<PhoneNumber> getPhoneNumber() {
        return this.phoneNumber;
    }

    public final Consumer<PhoneNumberNavigationArgument> getPhoneNumberScreenInput() {
        return this.phoneNumberScreenInput;
    }

    public final Observable<PhoneNumberNavigationArgument> getPhoneNumberScreenState() {
        return this.phoneNumberScreenState;
    }

    public final Consumer<Unit> getRetryInput() {
        return this.retryInput;
    }

    public final void setCountryCode(CountryCode countryCode) {
        Object obj = phoneNumber.getValue();
        if (obj == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        PhoneNumber phoneNumber = (PhoneNumber) obj;
        // Throws if nothing is held yet. Mask 2 keeps the current number, so only the country code
        // is replaced.
        this.phoneNumber.b(PhoneNumber.copy$default(phoneNumber, countryCode, null, 2, null));
    }

    public final void onScreenShown(PhoneNumberNavigationArgument navigationArgument) {
        this.analytics.onScreenShown(navigationArgument);
    }

    public final void subscribeToPhoneNumberInput(InitialValueObservable<TextViewTextChangeEvent> input) {
        Observable<String> phoneNumber = input.filter(new NonEmptyPredicate()).j(new Function<TextViewTextChangeEvent, Maybe<String>>() {
            @Override
            public Maybe<String> apply(TextViewTextChangeEvent it) {
                return InviteFlowViewModel.this.formatInputNumber(it.c().toString());
            }
        }).a(AndroidSchedulers.mainThread());
        // Only onNext is given. An error ends this subscription and goes to RxKotlin's default
        // error handling.
        DisposableUtils.addTo(SubscribersKt.subscribeBy$default(phoneNumber, null, null, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String formattedNumber) {
                PhoneNumber current = InviteFlowViewModel.this.getPhoneNumber().getValue();
                MutableLiveData<PhoneNumber> liveData = InviteFlowViewModel.this.getPhoneNumber();
                PhoneNumber updated = null;
                if (current != null) {
                    // Mask 1 keeps the current country code and replaces only the number. If
                    // nothing is held, updated stays null and null is written.
                    updated = PhoneNumber.copy$default(current, null, formattedNumber, 1, null);
                }
                liveData.b(updated);
                return Unit.INSTANCE;
            }
        }, 3, null), getDisposables());
    }

    private final Maybe<String> formatInputNumber(String input) {
        // Single.just rejects null in RxJava 2, so this needs phoneNumber to hold a value. The
        // constructor seeds one.
        Maybe<String> b = Single.just(phoneNumber.getValue()).e(new FormatPhoneNumberFunction(input)).a(new ValidPhoneNumberFilter()).a(new PhoneNumberNotNull()).d(new PhoneNumberToMaybe()).a(new Function<PhoneNumber, Maybe<String>>() {
            @Override
            public Maybe<String> apply(PhoneNumber phoneNumber) {
                return phoneNumberFormatter.format(phoneNumber).toMaybe();
            }
        });
        return b;
    }

    public final void subscribeToContactsClicked(Observable<Unit> clicks) {
        Observable<PhoneNumber> fromObserved = clicks.doOnNext(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                // getSource() is called directly, so an argument must have passed through
                // phoneNumberScreenState before the first click.
                InviteFlowViewModel.this.analytics.onContactsClicked(InviteFlowViewModel.this.navigationArgument.getSource());
            }
        }).b(new Function<Unit, Observable<PhoneNumber>>() {
            @Override
            public Observable<PhoneNumber> apply(Unit it) {
                return InviteFlowViewModel.this.chooseContact();
            }
        });
        DisposableUtils.addTo(SubscribersKt.subscribeBy$default(fromObserved, null, null, new Function1<PhoneNumber, Unit>() {
            @Override
            public Unit invoke(PhoneNumber phoneNumber) {
                // The mapped contact replaces the whole value, including any country code chosen
                // earlier.
                InviteFlowViewModel.this.getPhoneNumber().b(phoneNumber);
                return Unit.INSTANCE;
            }
        }, 3, null), getDisposables());
    }

    private final Observable<PhoneNumber> chooseContact() {
        Observable<PhoneNumber> fromObserved = chooseContactUseCase.invoke().map(new Function<Contact, PhoneNumber>() {
            @Override
            public final PhoneNumber apply(Contact contact) {
                return phoneNumberMapper.map(contact);
            }
        });
        return fromObserved;
    }

    public final void subscribeToCountryCodeClicked(Observable<Unit> clicks) {
        DisposableUtils.addTo(SubscribersKt.subscribeBy$default(clicks, null, null, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                flowRouter.navigateTo(InviteScreenFactory.INSTANCE);
                return Unit.INSTANCE;
            }
        }, 3, null), getDisposables());
    }

    private final Screen provideScreenForMap(boolean isAllowAccessLocationShown) {
        Screen screen;
        // When hasAllowAccessLocationShown reports true, the map opens at TUTORIAL_START.
        // Otherwise the default map screen is used.
        if (isAllowAccessLocationShown) {
            screen = navigationProvider.getMapScreen(TutorialStep.TUTORIAL_START);
        } else {
            screen = navigationProvider.getMapScreen();
        }
        return screen;
    }

    public final void onNoNetworkError(Throwable error) {
        analytics.onNoNetworkError(error);
    }

    private final Completable inviteBySms(PhoneNumber phoneNumber) {
        Completable result = inviteBySmsUseCase.invoke(phoneNumber).a(handleInvite()).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // Each failure is mapped by errorHandler and pushed to error, which getErrorEvent
                // exposes. error is a PublishRelay, so errors raised while nothing subscribes are
                // not kept.
                error.accept(errorHandler.handle(throwable));
            }
        }).a(new InvalidPhoneNumberErrorFilter());
        return result;
    }

    // After the invite, either reset the entered number or move on to the map.
    private final Completable handleInvite() {
        // phoneNumberScreen is a BehaviorRelay, so the latest argument is available even when it
        // arrived before the invite. RELOAD keeps the user on this screen with a fresh number. Any
        // other mode leaves for the map.
        Completable invokeSingle = phoneNumberScreen.c(new Function<PhoneNumberNavigationArgument, CompletableSource>() {
            @Override
            public CompletableSource apply(PhoneNumberNavigationArgument it) {
                return it.getMode() == ReloadMode.RELOAD ? reloadPhoneNumber() : openMapScreen();
            }
        });
        return invokeSingle;
    }

    private final Completable openMapScreen() {
        Completable invokeSingle = hasAllowAccessLocationShown.invoke().e(new Function<Boolean, Screen>() {
            @Override
            public Screen apply(Boolean it) {
                return provideScreenForMap(it.booleanValue());
            }
        }).a(AndroidSchedulers.mainThread()).b(new Function<Screen, CompletableSource>() {
            @Override
            public CompletableSource apply(final Screen screen) {
                return Completable.fromAction(new Action() {
                    @Override
                    public final void run() {
                        // Wrapped in fromAction so the root chain is replaced only when the
                        // Completable runs, not when it is built.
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
                // Replaces the whole value, country code included, with the same value the
                // constructor seeds.
                getPhoneNumber().b(phoneNumberMapper.map(Contact.Companion.create(EmptyStringKt.getEmpty(StringCompanionObject.INSTANCE))));
            }
        });
        return invokeSingle;
    }
}
