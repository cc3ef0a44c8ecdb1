package com.dradario.familytracker.billing.key;

import android.app.Application;

import com.dradario.billing.google.v2.GoogleIaResolver;
import com.dradario.familytracker.billing.exception.BillingException;
import com.dradario.familytracker.billing.exception.ProductNotFoundException;
import com.dradario.familytracker.billing.exception.PurchaseCanceledException;
import com.dradario.familytracker.billing.exception.PurchaserNotInitializedException;
import com.dradario.familytracker.billing.exception.ServiceUnavailableException;
import com.dradario.familytracker.billing.exception.UnknownBillingException;
import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.inapplibrary.ActivityProvider;
import com.dradario.inapplibrary.StorePurchaser;
import com.dradario.inapplibrary.IaProduct;
import com.dradario.inapplibrary.IaPurchaseCallback;
import com.dradario.inapplibrary.RestoreCallback;
import com.dradario.inapplibrary.BillingInitializeException;
import com.dradario.inapplibrary.analytics.PurchaseEventSink;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u00aa\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\"\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0003\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 =2\u00020\u0001:\u0001=B%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0016\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\r0\u00192\u0006\u0010\u001a\u001a\u00020\u001bH\u0016J\b\u0010\u001c\u001a\u00020\u0017H\u0002J.\u0010\u001d\u001a\u00020\u001e2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\u001f2\u0016\b\u0002\u0010 \u001a\u0010\u0012\u0004\u0012\u00020\u0010\u0012\u0004\u0012\u00020\"\u0018\u00010!H\u0002J0\u0010#\u001a\u00020$2\u0012\u0010%\u001a\u000e\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\"0!2\u0012\u0010&\u001a\u000e\u0012\u0004\u0012\u00020'\u0012\u0004\u0012\u00020\"0!H\u0002J\u0014\u0010(\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\u00140)H\u0016J\u001c\u0010*\u001a\b\u0012\u0004\u0012\u00020\u001b0\u00142\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\u0014H\u0002J.\u0010+\u001a\u00020\"2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\u001f2\u0016\b\u0002\u0010 \u001a\u0010\u0012\u0004\u0012\u00020\u0010\u0012\u0004\u0012\u00020\"\u0018\u00010!H\u0002J\"\u0010,\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001b0\u00140-2\f\u0010.\u001a\b\u0012\u0004\u0012\u00020\r0\u0014H\u0016J\u000e\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100-H\u0016J\u000e\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00100-H\u0016J0\u0010/\u001a\u00020\"2\f\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00170\u00162\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u00100\u001a\u0002012\b\u00102\u001a\u0004\u0018\u000103H\u0002J\u0010\u00104\u001a\u0002052\u0006\u00106\u001a\u00020'H\u0002JJ\u00107\u001a\u00020\"2\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u00100\u001a\u0002012\b\u00102\u001a\u0004\u0018\u0001032\u0012\u0010%\u001a\u000e\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\"0!2\u0012\u0010&\u001a\u000e\u0012\u0004\u0012\u00020'\u0012\u0004\u0012\u00020\"0!H\u0002JJ\u00108\u001a\u00020\"2\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u00100\u001a\u0002012\b\u00102\u001a\u0004\u0018\u0001032\u0012\u0010%\u001a\u000e\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\"0!2\u0012\u0010&\u001a\u000e\u0012\u0004\u0012\u00020'\u0012\u0004\u0012\u00020\"0!H\u0016J\u001c\u00109\u001a\u00020\"2\u0012\u0010 \u001a\u000e\u0012\u0004\u0012\u00020\u0010\u0012\u0004\u0012\u00020\"0!H\u0002J\u0010\u0010:\u001a\u00020;2\u0006\u0010<\u001a\u00020\u0010H\u0016R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00100\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0012\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\u00140\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0015\u001a\n\u0012\u0004\u0012\u00020\u0017\u0018\u00010\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006>", d2 = {"Lcom/dradario/familytracker/business/purchases/data/purchaser/GooglePurchaser;",
        "Lcom/dradario/familytracker/business/purchases/data/purchaser/Purchaser;", "app", "Landroid/app/Application;",
        "purchaseLogger", "Lcom/dradario/inapplibrary/analyst/InappLogger;", "activityProvider",
        "Lcom/dradario/inapplibrary/ActivityProvider;", "purchaseAnalytics",
        "Lcom/dradario/familytracker/common/analytics/PurchaseAnalytics;",
        "(Landroid/app/Application;Lcom/dradario/inapplibrary/analyst/InappLogger;Lcom/dradario/inapplibrary/ActivityProvider;Lcom/dradario/familytracker/common/analytics/PurchaseAnalytics;)V",
        "inApps", "", "Lcom/dradario/inapplibrary/IaProduct;", "isInitialized", "Lcom/jakewharton/rxrelay2/Relay;", "",
        "isReinitializing", "purchasedInApps", "Lcom/jakewharton/rxrelay2/BehaviorRelay;", "", "purchaser",
        "Lcom/dradario/inapplibrary/AndroidIaPurchaser;", "Lcom/dradario/billing/google/v2/GoogleIaResolver;", "find",
        "Lio/reactivex/Maybe;", "sku", "", "getGoogleIaResolver", "getInitListener",
        "Lcom/dradario/inapplibrary/IaPurchaserInitListener;", "", "onTerminate", "Lkotlin/Function1;", "",
        "getPurchaseCallback", "Lcom/dradario/inapplibrary/IaPurchaseCallback;", "onSuccess", "onError", "",
        "getPurchasedProducts", "Lio/reactivex/Single;", "getPurchasedSkus", "init", "initAndProvidePurchasedSkus",
        "Lio/reactivex/Observable;", "products", "logPurchaseStarted", "source",
        "Lcom/dradario/familytracker/common/analytics/PurchaseSource;", "placement",
        "Lcom/dradario/familytracker/common/analytics/Placement;", "mapException",
        "Lcom/dradario/familytracker/business/purchases/data/exception/BillingException;", "error", "proceedPurchase",
        "purchase", "reInit", "setOtherGroupMemberHasSubscription", "Lio/reactivex/Completable;", "hasSubscription",
        "Companion", "business-purchases_release"}, mv = {1, 1, 16})
public final class GooglePurchaser implements ProductPurchaser {
    private StorePurchaser<GoogleIaResolver> purchaser;
    private final Application app;
    private final PurchaseEventSink purchaseLogger;
    private final ActivityProvider activityProvider;
    private final PurchaseAnalytics purchaseAnalytics;
    private final Relay<Boolean> isInitialized;
    private final Relay<Boolean> isReinitializing;
    private final BehaviorRelay<Set<IaProduct>> purchasedInApps;
    private final List<IaProduct> inApps;
    public static final Companion Companion = new Companion();

    public GooglePurchaser(@NotNull Application app, @NotNull PurchaseEventSink purchaseLogger,
            @NotNull ActivityProvider activityProvider, @NotNull PurchaseAnalytics purchaseAnalytics) {
        this.app = app;
        this.purchaseLogger = purchaseLogger;
        this.activityProvider = activityProvider;
        this.purchaseAnalytics = purchaseAnalytics;
        BehaviorRelay<Boolean> initializedRelay = BehaviorRelay.create();
        isInitialized = initializedRelay;
        BehaviorRelay<Boolean> reinitializingRelay = BehaviorRelay.createDefault(false);
        isReinitializing = reinitializingRelay;
        BehaviorRelay<Set<IaProduct>> purchasedRelay = BehaviorRelay.create();
        purchasedInApps = purchasedRelay;
        inApps = new ArrayList<>();
    }

    private final BillingException mapException(Throwable error) {
        return error instanceof BillingInitializeException ? new ServiceUnavailableException() : new UnknownBillingException(error.getMessage());
    }

    private final IaPurchaseCallback getPurchaseCallback(final Function1<? super IaProduct, Unit> onSuccess,
            final Function1<? super Throwable, Unit> onError) {
        return new IaPurchaseCallback() {
            @Override
            public void onPurchaseRestored(IaProduct product) {
            }

            @Override
            public void onPurchaseError(IaProduct product, Throwable error) {
                onError.invoke(mapException(error));
            }

            @Override
            public void onPurchaseCanceled(IaProduct product) {
                onError.invoke(new PurchaseCanceledException());
            }

            @Override
            public void onPurchase(IaProduct product) {
                Set<IaProduct> purchased = purchasedInApps.getValue();
                if (purchased == null) {
                    purchased = SetsKt.emptySet();
                }
                purchasedInApps.accept(SetsKt.plus(purchased, product));
                onSuccess.invoke(product);
            }
        };
    }

    private final RestoreCallback getInitListener(final List<IaProduct> products,
            final Function1<? super Boolean, Unit> onTerminate) {
        final Function1<Boolean, Unit> terminate = initialized -> {
            isInitialized.accept(initialized);
            return onTerminate != null ? onTerminate.invoke(initialized) : null;
        };
        return new RestoreCallback() {
            @Override
            public void onFailure(Throwable error) {
                purchaser = null;
                purchasedInApps.accept(SetsKt.emptySet());
                terminate.invoke(false);
            }

            @Override
            public void onSuccess() {
                List<IaProduct> purchased = new ArrayList<>();
                for (IaProduct product : products) {
                    if (product.isPurchased()) {
                        purchased.add(product);
                    }
                }
                purchasedInApps.accept(CollectionsKt.toSet(purchased));
                terminate.invoke(true);
            }
        };
    }

    private final Set<String> getPurchasedSkus(Set<IaProduct> products) {
        List<IaProduct> purchased = new ArrayList<>();
        for (IaProduct product : products) {
            if (product.isPurchased()) {
                purchased.add(product);
            }
        }
        List<String> skus = new ArrayList<>(purchased.size());
        for (IaProduct product : purchased) {
            skus.add(product.getSku());
        }
        return CollectionsKt.toSet(skus);
    }

    private final void proceedPurchase(String sku, PurchaseSource source, Placement placement,
            Function1<? super IaProduct, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        StorePurchaser<GoogleIaResolver> currentPurchaser = purchaser;
        if (currentPurchaser == null) {
            onError.invoke(new PurchaserNotInitializedException());
            return;
        }
        IaProduct product = currentPurchaser.findProduct(sku);
        if (product == null) {
            onError.invoke(new ProductNotFoundException(sku));
            return;
        }
        logPurchaseStarted(currentPurchaser, sku, source, placement);
        IaPurchaseCallback callback = getPurchaseCallback(onSuccess, onError);
        Map<String, String> params = placement != null ? MapsKt.mapOf(TuplesKt.to("placement", placement.getValue())) : null;
        currentPurchaser.buy(product, callback, source.getValue(), params);
    }

    // The purchase's id, name and placement, which the purchase analyst adds to the completed purchase.
    private final void logPurchaseStarted(StorePurchaser<GoogleIaResolver> iaPurchaser, String sku,
            PurchaseSource source, Placement placement) {
        String productInfo = iaPurchaser.getStoreResolver().getTitle(sku);
        purchaseAnalytics.logPurchaseCompleted(sku, source, placement, productInfo);
    }

    private final void init(List<IaProduct> products, Function1<? super Boolean, Unit> onTerminate) {
        purchaser = new StorePurchaser<>(new com.dradario.inapplibrary.AndroidCancelStorage(app), getGoogleIaResolver(), products,
                getInitListener(products, onTerminate), purchaseLogger);
    }

    private final void reInit(Function1<? super Boolean, Unit> onTerminate) {
        init(inApps, onTerminate);
    }

    private final GoogleIaResolver getGoogleIaResolver() {
        String key = BillingKey.get();
        return new GoogleIaResolver(app, key, true, activityProvider);
    }

    // Adds or removes the marker product for another group member's subscription.
    @Override
    @NotNull
    public Completable setAutoRenew(final boolean hasSubscription) {
        return Completable.fromAction(() -> {
            Set<IaProduct> purchased = purchasedInApps.getValue();
            if (purchased == null) {
                purchased = SetsKt.emptySet();
            }
            Set<IaProduct> updated;
            if (hasSubscription) {
                for (IaProduct product : purchased) {
                    if ("other_group_member_has_subscription".equals(product.getSku())) {
                        return;
                    }
                }
                // The marker counts as owned, so the owned SKUs carry it.
                IaProduct marker = new IaProduct("other_group_member_has_subscription");
                marker.setPurchased(true);
                updated = SetsKt.plus(purchased, marker);
            } else {
                List<IaProduct> remaining = new ArrayList<>();
                for (IaProduct product : purchased) {
                    if (!"other_group_member_has_subscription".equals(product.getSku())) {
                        remaining.add(product);
                    }
                }
                updated = CollectionsKt.toSet(remaining);
            }
            purchasedInApps.accept(updated);
        });
    }

    @Override
    @NotNull
    public Observable<Boolean> observeReady() {
        return isReinitializing;
    }

    @Override
    @NotNull
    public Observable<Set<String>> checkOwnedSkus(@NotNull Set<IaProduct> products) {
        inApps.clear();
        inApps.addAll(products);
        init(CollectionsKt.toList(products), null);
        return purchasedInApps.map(it -> getPurchasedSkus(it));
    }

    @Override
    public void purchase(@NotNull final String sku, @NotNull final PurchaseSource source,
            @Nullable final Placement placement, @NotNull final Function1<? super IaProduct, Unit> onSuccess,
            @NotNull final Function1<? super Throwable, Unit> onError) {
        if (purchaser == null) {
            isReinitializing.accept(true);
            reInit(initialized -> {
                isReinitializing.accept(false);
                if (initialized) {
                    proceedPurchase(sku, source, placement, onSuccess, onError);
                } else {
                    onError.invoke(new PurchaserNotInitializedException());
                }
                return Unit.INSTANCE;
            });
        } else {
            proceedPurchase(sku, source, placement, onSuccess, onError);
        }
    }

    @Override
    @NotNull
    public Single<Set<IaProduct>> observeProducts() {
        return purchasedInApps.firstOrError();
    }

    @Override
    @NotNull
    public Observable<Boolean> isInitialized() {
        return isInitialized;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
