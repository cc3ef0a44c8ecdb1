/*
 * Drives in-app purchase setup and buying on top of a store resolver. Construction starts the
 * resolver's init. On success the purchaser clears the store, then refreshes every product from
 * the resolver and handles any cancellation recorded in ICancelStorage, reporting the end result
 * to the RestoreCallback through onSuccess or onFailure. Each asynchronous step is handed to the
 * resolver as a Kotlin function object that calls a static ...2 method back on this instance. buy
 * wraps the caller's callback so that products are refreshed and the outcome logged before it is
 * forwarded.
 */
package com.dradario.inapplibrary;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.dradario.inapplibrary.analytics.PurchaseEventSink;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public class BasePurchaser<T extends IaStoreResolver> implements IaPurchaseHandler {

    /**
     * Assigned only in the constructor; cancelPendingPurchases reads it, and ClearingListener
     * reads it through getCancelStorage to reset the flags.
     */
    private ICancelStorage cancelStorage;
    private final T storeResolver;
    /**
     * Its items are mutated in place by fillProducts and searched by SKU in findProduct, so
     * callers holding this list see the refreshed fields.
     */
    private final List<IaProduct> products;
    private final RestoreCallback purchaserInitListener;
    private final PurchaseEventSink logger;

    public BasePurchaser(ICancelStorage cancelStorage, T storeResolver, List<IaProduct> products, RestoreCallback purchaserInitListener, PurchaseEventSink logger) {
        Intrinsics.checkParameterIsNotNull(cancelStorage, "cancelStorage");
        Intrinsics.checkParameterIsNotNull(storeResolver, "storeResolver");
        Intrinsics.checkParameterIsNotNull(products, "products");
        Intrinsics.checkParameterIsNotNull(purchaserInitListener, "purchaserInitListener");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        this.cancelStorage = cancelStorage;
        this.storeResolver = storeResolver;
        this.products = products;
        this.purchaserInitListener = purchaserInitListener;
        this.logger = logger;
        // Wraps onStoreInited2 as a no-argument Kotlin function the resolver can call when init
        // succeeds; getName, getOwner and getSignature describe that target for Kotlin reflection.
        final class OnStoreInitedReference extends FunctionReference implements Function0 {
            OnStoreInitedReference(BasePurchaser basePurchaser) {
                super(0, basePurchaser);
            }

            @Override
            public final String getName() {
                return "onStoreInited";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(BasePurchaser.class);
            }

            @Override
            public final String getSignature() {
                return "onStoreInited()V";
            }

            @Override
            public Object invoke() {
                invokeTarget();
                return Unit.INSTANCE;
            }

            public final void invokeTarget() {
                BasePurchaser.onStoreInited2((BasePurchaser) this.receiver);
            }
        }
        // One-argument counterpart for init failure; invoke casts the argument to Throwable, and a
        // null throwable throws before it reaches the init listener.
        final class StoreInitErrorReference extends FunctionReference implements Function1 {
            StoreInitErrorReference(BasePurchaser basePurchaser) {
                super(1, basePurchaser);
            }

            public final void invokeError(Throwable th) {
                Intrinsics.checkParameterIsNotNull(th, "p1");
                BasePurchaser.onStoreInitError2((BasePurchaser) this.receiver, th);
            }

            @Override
            public final String getName() {
                return "onStoreInitError";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(BasePurchaser.class);
            }

            @Override
            public final String getSignature() {
                return "onStoreInitError(Ljava/lang/Throwable;)V";
            }

            @Override
            public Object invoke(Object obj) {
                invokeError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        // Init is started from the constructor, so if the resolver calls back synchronously, the
        // whole chain runs before the constructor returns, including the overridable fillProducts
        // and a subclass constructor's body.
        storeResolver.init(products, new OnStoreInitedReference(this), new StoreInitErrorReference(this));
    }

    /**
     * Last step of setup, reached only after the store clear in initPurchaser succeeded.
     */
    public static final void finishPurchaserInit2(BasePurchaser basePurchaser) {
        basePurchaser.cancelPendingPurchases();
    }

    /**
     * Shared failure path for store init, store clear and ClearingListener errors; each ends in
     * the init listener's onFailure.
     */
    public static final void onStoreInitError2(BasePurchaser basePurchaser, Throwable th) {
        basePurchaser.notifyInitError(th);
    }

    private final void notifyInitError(Throwable th) {
        this.purchaserInitListener.onFailure(th);
    }

    public static final void onStoreInited2(BasePurchaser basePurchaser) {
        basePurchaser.initPurchaser();
    }

    /**
     * Refreshes the products first, then picks one outcome. With no pending cancel, the listener
     * is told of success at once. With cancel-all set, the whole store is cleared. Otherwise only
     * the product whose SKU was stored is cleared; for example a stored SKU matching one product
     * sends that product to clearProduct. In both clearing cases ClearingListener reports the
     * result and resets the storage.
     */
    private final void cancelPendingPurchases() {
        fillProducts();
        if (this.cancelStorage.isNeedToCancel()) {
            ClearingListener clearingListener = new ClearingListener(this);
            if (this.cancelStorage.isNeedToCancelAll()) {
                this.storeResolver.clearAll(clearingListener);
            } else if (this.cancelStorage.isNeedToCancel()) {
                IaProduct findProduct = findProduct(this.cancelStorage.getSkuForCancel());
                if (findProduct != null) {
                    this.storeResolver.clearProduct(findProduct, new OnClearedReference(clearingListener), new OnClearErrorReference(clearingListener));
                }
            }
        } else {
            this.purchaserInitListener.onSuccess();
        }
    }

    /**
     * Linear scan returning the first product whose SKU equals the argument, or null when none
     * matches; areEqual tolerates a product with a null SKU.
     */
    public final IaProduct findProduct(String str) {
        Intrinsics.checkParameterIsNotNull(str, "sku");
        Iterator<IaProduct> it = this.products.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            IaProduct next = it.next();
            if (Intrinsics.areEqual((Object) next.getSku(), (Object) str)) {
                return next;
            }
        }
    }


    /**
     * Clears the store before finishing setup: finishPurchaserInit runs only when clear succeeds,
     * and a clear error takes the same path as an init error.
     */
    private final void initPurchaser() {
        final class FinishPurchaserInitReference extends FunctionReference implements Function0 {
            FinishPurchaserInitReference(BasePurchaser basePurchaser) {
                super(0, basePurchaser);
            }

            @Override
            public final String getName() {
                return "finishPurchaserInit";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(BasePurchaser.class);
            }

            @Override
            public final String getSignature() {
                return "finishPurchaserInit()V";
            }

            @Override
            public Object invoke() {
                invokeTarget();
                return Unit.INSTANCE;
            }

            public final void invokeTarget() {
                BasePurchaser.finishPurchaserInit2((BasePurchaser) this.receiver);
            }
        }
        // Reports itself as onStoreInitError and calls the same handler, so an error while
        // clearing the store is indistinguishable from an init error.
        final class ClearErrorReference extends FunctionReference implements Function1 {
            ClearErrorReference(BasePurchaser basePurchaser) {
                super(1, basePurchaser);
            }

            public final void invokeError(Throwable th) {
                Intrinsics.checkParameterIsNotNull(th, "p1");
                BasePurchaser.onStoreInitError2((BasePurchaser) this.receiver, th);
            }

            @Override
            public final String getName() {
                return "onStoreInitError";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(BasePurchaser.class);
            }

            @Override
            public final String getSignature() {
                return "onStoreInitError(Ljava/lang/Throwable;)V";
            }

            @Override
            public Object invoke(Object obj) {
                invokeError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        clear(new FinishPurchaserInitReference(this), new ClearErrorReference(this));
    }

    /**
     * For each product, every field is looked up from the resolver by SKU, except purchased, which
     * is asked for the whole product. The filled product is then passed back through
     * updateProduct. This runs after setup and after each purchase or cancellation, and subclasses
     * may override it.
     */
    protected void fillProducts() {
        for (IaProduct iaProduct : this.products) {
            iaProduct.setTitle(storeResolver.getTitle(iaProduct.getSku()));
            // the store reports prices in micro-units
            iaProduct.setPrice(storeResolver.getPriceMicros(iaProduct.getSku()) / 1000000);
            iaProduct.setCurrency(storeResolver.getCurrency(iaProduct.getSku()));
            iaProduct.setPurchased(storeResolver.isBought(iaProduct));
            iaProduct.setType(storeResolver.getType(iaProduct.getSku()));
            iaProduct.setDescription(storeResolver.getDescription(iaProduct.getSku()));
            iaProduct.setPriceText(storeResolver.getPriceText(iaProduct.getSku()));
            storeResolver.updateProduct(iaProduct);
        }
    }

    /**
     * The anonymous delegate overrides only onPurchase and onPurchaseCanceled; error and restore
     * events go through PurchaseCallbackDelegate unchanged, without refresh or logging.
     */
    @Override // com.dradario.inapplibrary.IaPurchaseHandler
    public void buy(final IaProduct iaProduct, final IaPurchaseCallback iaPurchaseCallback, final String source, final Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(iaProduct, "product");
        Intrinsics.checkParameterIsNotNull(iaPurchaseCallback, "purchaseCallback");
        Intrinsics.checkParameterIsNotNull(source, "source");
        IaPurchaseHandler.DefaultImpls.buy(this.storeResolver, iaProduct, new PurchaseCallbackDelegate(iaPurchaseCallback) {
            @Override // com.dradario.inapplibrary.PurchaseCallbackDelegate, com.dradario.inapplibrary.IaPurchaseCallback
            public void onPurchase(IaProduct iaProduct2) {
                Intrinsics.checkParameterIsNotNull(iaProduct2, "product");
                // Refreshing before forwarding means the caller's callback sees the product's
                // purchased state as the store now reports it.
                fillProducts();
                logger.logPurchaseEvent(iaProduct2, source, params);
                super.onPurchase(iaProduct2);
            }

            @Override // com.dradario.inapplibrary.PurchaseCallbackDelegate, com.dradario.inapplibrary.IaPurchaseCallback
            public void onPurchaseCanceled(IaProduct iaProduct2) {
                Intrinsics.checkParameterIsNotNull(iaProduct2, "product");
                fillProducts();
                logger.logPurchaseFailure(iaProduct2, source, params);
                super.onPurchaseCanceled(iaProduct2);
            }
        }, source, null, 8, null);
    }

    /**
     * Passes both callbacks straight to the resolver; initPurchaser relies on this to chain setup.
     */
    @Override // com.dradario.inapplibrary.IaPurchaseHandler
    public void clear(Function0<Unit> function0, Function1<? super Throwable, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function0, "onCleared");
        Intrinsics.checkParameterIsNotNull(function1, "onError");
        this.storeResolver.clear(function0, function1);
    }

    public final ICancelStorage getCancelStorage() {
        return this.cancelStorage;
    }

    public final PurchaseEventSink getLogger() {
        return this.logger;
    }

    public final RestoreCallback getPurchaserInitListener() {
        return this.purchaserInitListener;
    }

    public final T getStoreResolver() {
        return this.storeResolver;
    }
}
