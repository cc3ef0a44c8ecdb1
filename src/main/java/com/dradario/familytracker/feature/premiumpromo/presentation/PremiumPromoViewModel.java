package com.dradario.familytracker.feature.premiumpromo.presentation;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.familytracker.billing.exception.PurchaseCanceledException;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.premiumpromo.analytics.PremiumPromoAnalytics;
import com.dradario.familytracker.promo.config.PremiumPromoConfig;
import com.dradario.familytracker.purchases.usecase.PurchaseProductUseCase;
import com.dradario.familytracker.purchases.usecase.PurchaseStatusQuery;
import com.dradario.familytracker.purchases.usecase.PurchaserStatusQuery;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The premium offer shown where a free limit is reached (the placement): the offer's texts and
 * product come from the feature config's premium_promo; buying closes the offer, a canceled
 * purchase leaves it open, any other failure is shown as an error.
 */
public final class PremiumPromoViewModel extends LoadingViewModel {
    private final ScreenRouter appRouter;
    private final RemoteConfig remoteConfig;
    private final PurchaseProductUseCase purchaseProduct;
    private final EnsureNetworkConnectionUseCase ensureNetworkConnection;
    private final ErrorHandler errorHandler;
    private final PremiumPromoAnalytics analytics;
    private final Relay<Unit> purchaseClicked = PublishRelay.create();
    private final Relay<TrackerError> error = PublishRelay.create();
    private final Observable<Boolean> purchaserLoadingState;
    private final Observable<Unit> purchaseState;
    private Placement placement;

    public PremiumPromoViewModel(ScreenRouter appRouter, RemoteConfig remoteConfig, PurchaseProductUseCase purchaseProduct,
                                 EnsureNetworkConnectionUseCase ensureNetworkConnection, PurchaseStatusQuery observePurchaseLoading,
                                 PurchaserStatusQuery observePurchaserReinitializing, ErrorHandler errorHandler,
                                 PremiumPromoAnalytics analytics) {
        Intrinsics.checkParameterIsNotNull(appRouter, "appRouter");
        Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        Intrinsics.checkParameterIsNotNull(purchaseProduct, "purchaseProduct");
        Intrinsics.checkParameterIsNotNull(ensureNetworkConnection, "ensureNetworkConnection");
        Intrinsics.checkParameterIsNotNull(observePurchaseLoading, "observePurchaseLoading");
        Intrinsics.checkParameterIsNotNull(observePurchaserReinitializing, "observePurchaserReinitializing");
        Intrinsics.checkParameterIsNotNull(errorHandler, "errorHandler");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        this.appRouter = appRouter;
        this.remoteConfig = remoteConfig;
        this.purchaseProduct = purchaseProduct;
        this.ensureNetworkConnection = ensureNetworkConnection;
        this.errorHandler = errorHandler;
        this.analytics = analytics;
        // Busy while a purchase goes through the store and the backend, or while the store reconnects.
        this.purchaserLoadingState = Observable.combineLatest(observePurchaseLoading.invoke(),
                observePurchaserReinitializing.invoke(), (loading, reinitializing) -> loading || reinitializing);
        // One purchase at a time: a click while one is on its way replaces it. The view subscribes
        // while it is shown (the component hands every view the same view model).
        // logPromoShown sends the purchase_tap event.
        this.purchaseState = purchaseClicked
                .doOnNext(it -> analytics.logPromoShown())
                .switchMap(it -> purchase().<Unit>toObservable());
    }

    /**
     * The offer: title, subscription details, button text and the product sold; the config's own
     * defaults when the feature does not load, as at the app's start.
     */
    public final Single<PremiumPromoConfig> getPromoConfig() {
        return remoteConfig.getPremiumPromo().onErrorReturnItem(new PremiumPromoConfig());
    }

    public final Observable<Boolean> getPurchaserLoadingState() {
        return purchaserLoadingState;
    }

    /** The purchases started by the buy button; nothing happens while none subscribes. */
    public final Observable<Unit> getPurchaseState() {
        return purchaseState;
    }

    public final Observable<TrackerError> getErrorEvent() {
        return error;
    }

    /** The placement the offer was opened from; the purchase carries it. */
    public final void setPlacement(Placement placement) {
        Intrinsics.checkParameterIsNotNull(placement, "placement");
        this.placement = placement;
    }

    public final void onPurchaseClicked() {
        purchaseClicked.accept(Unit.INSTANCE);
    }

    public final void onCloseClicked() {
        analytics.trackCloseTap();
        appRouter.goBack();
    }

    private Completable purchase() {
        final Placement placement = this.placement;
        return ensureNetworkConnection.invoke()
                .andThen(getPromoConfig().flatMapCompletable(config -> purchaseProduct.invoke(
                        new PurchaseProductUseCase.PurchaseProductArgs(config.getSubscriptionId(), PurchaseSource.PREMIUM_PROMO, placement))))
                .observeOn(AndroidSchedulers.mainThread())
                // Bought: the user is premium now and the limit that led here is lifted.
                .doOnComplete(appRouter::goBack)
                .doOnError(this::onPurchaseFailed)
                .onErrorComplete();
    }

    private void onPurchaseFailed(Throwable throwable) {
        analytics.logPurchaseError(throwable);
        analytics.onError(throwable);
        // The user left the store's dialog without paying: the offer stays, with nothing to report.
        if (!(throwable instanceof PurchaseCanceledException)) {
            error.accept(errorHandler.handle(throwable));
        }
    }
}
