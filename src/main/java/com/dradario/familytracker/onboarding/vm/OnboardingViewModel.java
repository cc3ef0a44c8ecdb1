/*
 * Runs the onboarding flow as reactive streams: public consumers feed PublishRelays, and the
 * screen-state, purchase and exit observables turn those inputs into page changes, analytics
 * events and navigation. Each page-advance input moves the mutable screenIndex from -1 up to 2,
 * and an advance made on page 2 is sent to the purchase relay instead. The purchase path checks
 * the network, buys the subscription named by the remote onboarding config, marks onboarding as
 * passed and opens profile creation. The exit path does only the last two steps. The output
 * observables act only while subscribed, and a PublishRelay drops input sent while it has no
 * subscriber.
 */
package com.dradario.familytracker.onboarding.vm;

import com.dradario.familytracker.profile.di.MarkOnboardingAsPassed;
import com.dradario.familytracker.purchases.usecase.PurchaseStatusQuery;
import com.dradario.familytracker.purchases.usecase.PurchaserStatusQuery;
import com.dradario.familytracker.purchases.usecase.PurchaseProductUseCase;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.onboarding.analytics.OnboardingAnalytics;
import com.dradario.familytracker.feature.onboarding.model.ScreenState;
import com.dradario.familytracker.feature.onboarding.navigation.OnboardingNavigationProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.dradario.familytracker.promo.config.OnboardingPromoConfig;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class OnboardingViewModel extends LoadingViewModel {
   private final MarkOnboardingAsPassed markOnboardingAsPassedUseCase;
   private final PurchaseProductUseCase purchaseProduct;
   private final EnsureNetworkConnectionUseCase ensureNetworkConnection;
   private final ScreenRouter appRouter;
   private final OnboardingNavigationProvider navigationProvider;
   private final RemoteConfig remoteConfig;
   private final ErrorHandler errorHandler;
   private final OnboardingAnalytics onboardingAnalytics;
   private final Relay<Unit> updateScreenState;
   private final Relay<Unit> exitClicked;
   private final Relay<Unit> purchaseClicked;
   private final Relay<TrackerError> error;
   private final Relay<Unit> retry;
   /**
    * Same object as the error relay, typed as an Observable so outside code reads mapped network
    * errors through it rather than pushing them.
    */
   private final Observable<TrackerError> errorEvent;
   /**
    * Obtained once at construction; the purchase and screen-state paths call getOnboarding again
    * instead of reusing this Single.
    */
   private final Single<OnboardingPromoConfig> onboardingConfig;
   /**
    * Merges the purchase-loading and purchaser-reinitializing streams, so a subscriber sees values
    * from either source in arrival order.
    */
   private final Observable<Boolean> purchaserLoadingState;
   /**
    * The input consumers are the relays themselves, typed down to Consumer so callers only push
    * events.
    */
   private final Consumer<Unit> updateScreenStateInput;
   private final Consumer<Unit> exitClickedInput;
   private final Consumer<Unit> purchaseInput;
   private final Consumer<Unit> retryInput;
   /**
    * Index of the page shown, or -1 before the first state emission; only the map step in
    * createUpdateScreenState changes it, so it stays within -1 to 2.
    */
   private int screenIndex;
   private final Observable<Pair<ScreenState, String>> screenState;
   private final Observable<Unit> purchaseClickedState;
   private final Observable<Unit> exitClickedState;

   public OnboardingViewModel(@NotNull final MarkOnboardingAsPassed markOnboardingAsPassedUseCase, @NotNull final PurchaseProductUseCase purchaseProduct, @NotNull final EnsureNetworkConnectionUseCase ensureNetworkConnection, @NotNull final ScreenRouter appRouter, @NotNull final OnboardingNavigationProvider navigationProvider, @NotNull final RemoteConfig remoteConfig, @NotNull final ErrorHandler errorHandler, @NotNull final OnboardingAnalytics onboardingAnalytics, @NotNull final PurchaseStatusQuery observePurchaseLoading, @NotNull final PurchaserStatusQuery observePurchaserReinitializing) {
      super();
      this.markOnboardingAsPassedUseCase = markOnboardingAsPassedUseCase;
      this.purchaseProduct = purchaseProduct;
      this.ensureNetworkConnection = ensureNetworkConnection;
      this.appRouter = appRouter;
      this.navigationProvider = navigationProvider;
      this.remoteConfig = remoteConfig;
      this.errorHandler = errorHandler;
      this.onboardingAnalytics = onboardingAnalytics;
      this.updateScreenState = PublishRelay.create();
      this.exitClicked = PublishRelay.create();
      this.purchaseClicked = PublishRelay.create();
      this.error = PublishRelay.create();
      this.retry = PublishRelay.create();
      this.errorEvent = this.error;
      this.onboardingConfig = this.remoteConfig.getOnboarding();
      this.purchaserLoadingState = Observable.merge(observePurchaseLoading.invoke(), observePurchaserReinitializing.invoke());
      this.updateScreenStateInput = this.updateScreenState;
      this.exitClickedInput = this.exitClicked;
      this.purchaseInput = this.purchaseClicked;
      this.retryInput = this.retry;
      // Starts below the first page so the initial startWith item advances it to 0.
      this.screenIndex = -1;
      // Opening is logged once per instance, at construction, not on subscription.
      this.onboardingAnalytics.sendOnboardingOpened();
      // Built after every field above is set, since each builder reads them; the streams are only
      // assembled here and start work on subscription.
      this.screenState = createUpdateScreenState();
      this.purchaseClickedState = createPurchaseClickedState();
      this.exitClickedState = createExitClickedState();
   }

   /**
    * The returned Completable finishes or fails as the purchase use case does.
    */
   private final Completable purchaseProduct(String subscriptionId) {
      // The third argument, the placement, is left out (null).
      PurchaseProductUseCase.PurchaseProductArgs params = new PurchaseProductUseCase.PurchaseProductArgs(subscriptionId, PurchaseSource.ONBOADRING);
      return this.purchaseProduct.invoke(params);
   }

   /**
    * Every page change is logged by index; reaching the last page (2) also logs the onboarding
    * start.
    */
   private final void logScreenChangedEvents(int screenIndex) {
      OnboardingAnalytics analytics = this.onboardingAnalytics;
      analytics.sendPageSelected(screenIndex);
      if (screenIndex == 2) {
         analytics.logOnboardingStart();
      }
   }

   /**
    * withPurchase is true from the purchase path and false from the exit path.
    */
   private final void logOnboardingClosedEvents(boolean withPurchase) {
      this.onboardingAnalytics.sendOnboardingFinished();
      this.onboardingAnalytics.sendChoice(withPurchase);
   }

   /**
    * Each exit click marks onboarding as passed, then logs closing without purchase and opens
    * profile creation. onErrorComplete ends a failed attempt quietly so the flatMap keeps
    * listening for later clicks; the stream emits no items.
    */
   private final Observable<Unit> createExitClickedState() {
      return this.exitClicked.flatMap(new Function<Unit, Observable<Unit>>() {
         @Override
         public final Observable<Unit> apply(Unit it) {
            // observeOn comes before doOnComplete so analytics and navigation run on the Android
            // main thread.
            return markOnboardingAsPassedUseCase.invoke().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
               @Override
               public final void run() {
                  logOnboardingClosedEvents(false);
                  openCreateProfileScreen();
               }
            }).onErrorComplete().<Unit>toObservable();
         }
      });
   }

   /**
    * Each purchase click logs the onboarding end before any network work, so it is logged even if
    * the purchase fails. As with exit, the result emits no items and onErrorComplete keeps one
    * failure from stopping later clicks.
    */
   private final Observable<Unit> createPurchaseClickedState() {
      return this.purchaseClicked.doOnNext(new Consumer<Unit>() {
         @Override
         public final void accept(Unit unit) {
            onboardingAnalytics.logOnboardingEnd();
         }
      }).flatMap(new Function<Unit, Observable<Unit>>() {
         @Override
         public final Observable<Unit> apply(Unit it) {
            // Network failures are logged as purchase errors here, before they are mapped into the
            // error relay.
            Completable networkCheck = ensureNetworkConnection.invoke().doOnError(new Consumer<Throwable>() {
               @Override
               public final void accept(Throwable e) {
                  onboardingAnalytics.logPurchaseError(e);
               }
            });
            ErrorHandler handler = errorHandler;
            Relay<TrackerError> errorRelay = error;
            Relay<Unit> retryRelay = retry;
            // Network errors are reported to the error stream and retried on user request.
            Completable retryableCheck = networkCheck.doOnError(new ErrorMappingConsumer(errorRelay, handler)).retryWhen(new RetryOnErrorHandler(handler, retryRelay));
            // The config is read again and its subscription id bought only after the network check
            // succeeds; purchase failures are logged below but not sent to the error relay, and
            // they skip marking onboarding as passed.
            return retryableCheck.andThen(remoteConfig.getOnboarding().flatMapCompletable(new Function<OnboardingPromoConfig, CompletableSource>() {
               @Override
               public final Completable apply(OnboardingPromoConfig feature) {
                  return purchaseProduct(feature.getSubscriptionId());
               }
            })).doOnError(new Consumer<Throwable>() {
               @Override
               public final void accept(Throwable e) {
                  onboardingAnalytics.logPurchaseError(e);
               }
            }).andThen(markOnboardingAsPassedUseCase.invoke()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
               @Override
               public final void run() {
                  logOnboardingClosedEvents(true);
                  openCreateProfileScreen();
               }
            }).onErrorComplete().<Unit>toObservable();
         }
      });
   }

   /**
    * replay(1).autoConnect shares one upstream subscription among all subscribers and hands late
    * ones the last pair, so the screenIndex side effect in map runs once per input rather than
    * once per subscriber.
    */
   private final Observable<Pair<ScreenState, String>> createUpdateScreenState() {
      // startWith supplies the first advance, so the first subscriber gets page 0 without any
      // input.
      return this.updateScreenState.startWith(Unit.INSTANCE).map(new Function<Unit, Integer>() {
         @Override
         public final Integer apply(Unit it) throws Exception {
            // Moving past the last screen starts the purchase instead.
            if (screenIndex == 2) {
               purchaseInput.accept(Unit.INSTANCE);
            } else {
               screenIndex = screenIndex + 1;
            }
            return screenIndex;
         }
      }).distinctUntilChanged().filter(ScreenIndexFilter.INSTANCE).doOnNext(new Consumer<Integer>() {
         @Override
         public final void accept(Integer index) {
            logScreenChangedEvents(index.intValue());
         }
      }).flatMapSingle(new Function<Integer, Single<Pair<ScreenState, String>>>() {
         @Override
         public final Single<Pair<ScreenState, String>> apply(Integer it) {
            return remoteConfig.getOnboarding().map(new Function<OnboardingPromoConfig, Pair<ScreenState, String>>() {
               @Override
               public final Pair<ScreenState, String> apply(OnboardingPromoConfig feature) {
                  // The pair uses the screenIndex field as it stands when the config arrives, not
                  // the index passed into flatMapSingle.
                  return TuplesKt.to(ScreenState.Companion.fromIndex(screenIndex), feature.getButtonText());
               }
            });
         }
      }).replay(1).autoConnect();
   }

   private final void openCreateProfileScreen() {
      // Passes a one-element array holding only the profile-creation screen to replaceScreens.
      this.appRouter.replaceScreens(new Screen[]{this.navigationProvider.createProfile()});
   }

   /**
    * Only logs the error to analytics; it neither touches the error relay nor retries the
    * purchase.
    */
   public final void onNoNetworkError(Throwable error) {
      this.onboardingAnalytics.onError(error);
   }

   public final Observable<TrackerError> getErrorEvent() {
      return this.errorEvent;
   }

   public final Consumer<Unit> getExitClickedInput() {
      return this.exitClickedInput;
   }

   /**
    * Must be subscribed for exit clicks to take effect; it never emits items.
    */
   public final Observable<Unit> getExitClickedState() {
      return this.exitClickedState;
   }

   public final Single<OnboardingPromoConfig> getOnboardingConfig() {
      return this.onboardingConfig;
   }

   /**
    * Must be subscribed for purchase clicks, including those sent from the last page, to take
    * effect; it never emits items.
    */
   public final Observable<Unit> getPurchaseClickedState() {
      return this.purchaseClickedState;
   }

   public final Observable<Boolean> getPurchaserLoadingState() {
      return this.purchaserLoadingState;
   }

   /**
    * Values pushed here go to the relay given to RetryOnErrorHandler in the purchase path.
    */
   public final Consumer<Unit> getRetryInput() {
      return this.retryInput;
   }

   /**
    * The first subscription connects the shared stream; page inputs sent before it are dropped by
    * the relay.
    */
   public final Observable<Pair<ScreenState, String>> getScreenState() {
      return this.screenState;
   }

   public final Consumer<Unit> getUpdateScreenStateInput() {
      return this.updateScreenStateInput;
   }
}
