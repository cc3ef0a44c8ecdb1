package com.dradario.billing.google.v2;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dradario.inapplibrary.ActivityProvider;
import com.dradario.inapplibrary.ConsumeCallback;
import com.dradario.inapplibrary.IaProduct;
import com.dradario.inapplibrary.IaPurchaseCallback;
import com.dradario.inapplibrary.IaStoreInitListener;
import com.dradario.inapplibrary.InappException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import billing.legality.GoogleLegalityStateStoreResolver;
import billing.legality.PurchaseHistoryLoader;
import billing.play.manager.BillingManager;
import billing.play.manager.Inventory;
import billing.play.manager.PurchaseVerifier;
import inapp.sku.SkuTypeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Google Play store for the purchaser: connects the billing manager, loads the products' details,
 * the purchases and their history, then answers the store data from the inventory.
 */
public final class GoogleIaResolver extends GoogleLegalityStateStoreResolver implements IaStoreInitListener {
    private final Inventory inventory = new Inventory();
    private final Map<String, SkuDetails> details = new LinkedHashMap<>();
    private final BillingManager billingManager;
    private final String key;
    private List<IaProduct> products = Collections.emptyList();
    private Function0<Unit> onInited;
    private Function1<? super Throwable, Unit> onError;

    public GoogleIaResolver(Context context, String key, boolean enableLogs, ActivityProvider activityProvider) {
        super(activityProvider);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.key = key;
        billingManager = new BillingManager(context.getApplicationContext(), key, enableLogs, inventory, this);
    }

    public final Inventory getInventory() {
        return inventory;
    }

    @Override
    public void init(List<IaProduct> products, Function0<Unit> onInited, Function1<? super Throwable, Unit> onError) {
        this.products = products;
        this.onInited = onInited;
        this.onError = onError;
        billingManager.startDataSourceConnections();
    }

    @Override
    public void onStoreInitialized() {
        List<String> skus = new ArrayList<>();
        for (IaProduct product : products) {
            skus.add(product.getSku());
        }
        loadDetails("inapp", skus, () -> loadDetails("subs", skus, () -> {
            billingManager.queryPurchases();
            new PurchaseHistoryLoader(billingManager).loadPurchaseHistory(() -> {
                onInited.invoke();
                return Unit.INSTANCE;
            });
        }));
    }

    private void loadDetails(String skuType, List<String> skus, Runnable next) {
        billingManager.querySkuDetailsAsync(skuType, skus, found -> {
            inventory.addSkuDetails(found);
            for (SkuDetails sku : found) {
                details.put(sku.getSku(), sku);
            }
            next.run();
            return Unit.INSTANCE;
        }, (BillingResult failure) -> {
            onError.invoke(new InappException("Billing response code : " + failure.getResponseCode() + ". "
                    + failure.getDebugMessage()));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStoreInitFailed(Throwable error) {
        if (onError != null) {
            onError.invoke(error);
        }
    }

    @Override
    public void buy(IaProduct product, IaPurchaseCallback purchaseCallback, String source, Map<String, String> params) {
        billingManager.launchBillingFlow(getActivity(), product, SkuTypeKt.toSkuType(product.getType()), purchaseCallback);
    }

    /** The purchaser clears the store before it fills the products; Play keeps nothing to drop. */
    @Override
    public void clear(Function0<Unit> onCleared, Function1<? super Throwable, Unit> onError) {
        onCleared.invoke();
    }

    @Override
    public void clearAll(final ConsumeCallback callback) {
        final List<Purchase> owned = new ArrayList<>(inventory.getPurchases());
        if (owned.isEmpty()) {
            callback.onSuccess();
            return;
        }
        billingManager.handleConsumablePurchasesAsync(owned, (consumed, results) -> {
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).getResponseCode() != 0) {
                    callback.onFailure(new InappException("Couldn't consume " + consumed.get(i).getSku() + ": "
                            + results.get(i).getDebugMessage()));
                    return;
                }
            }
            for (Purchase purchase : consumed) {
                inventory.removePurchase(purchase.getSku());
            }
            callback.onSuccess();
        });
    }

    @Override
    public void clearProduct(final IaProduct product, final Function1<? super IaProduct, Unit> onCleared,
            final Function2<? super IaProduct, ? super Throwable, Unit> onError) {
        Purchase purchase = inventory.getPurchase(product.getSku());
        if (purchase == null) {
            onError.invoke(product, new InappException("No purchase of " + product.getSku()));
            return;
        }
        billingManager.consumeAsync(purchase, (result, token) -> {
            inventory.removePurchase(product.getSku());
            product.setPurchased(false);
            onCleared.invoke(product);
        });
    }

    @Override
    public String getTitle(String sku) {
        return inventory.getSkuTitle(sku);
    }

    @Override
    public long getPriceMicros(String sku) {
        Long micros = inventory.getSkuPriceMicros(sku);
        return micros != null ? micros : 0L;
    }

    @Override
    public String getCurrency(String sku) {
        SkuDetails sku1 = details.get(sku);
        return sku1 != null ? sku1.getPriceCurrencyCode() : null;
    }

    /** Only a purchase that the store signed with the app's key counts. */
    @Override
    public boolean isBought(IaProduct product) {
        Purchase purchase = inventory.getPurchase(product.getSku());
        return purchase != null
                && PurchaseVerifier.INSTANCE.verifyPurchase(key, purchase.getOriginalJson(), purchase.getSignature());
    }

    @Override
    public IaProduct.Type getType(String sku) {
        if ("subs".equals(inventory.getSkuType(sku))) {
            return IaProduct.Type.SUBSCRIPTION;
        }
        for (IaProduct product : products) {
            if (product.getSku().equals(sku)) {
                return product.getType();
            }
        }
        return IaProduct.Type.NON_CONSUMABLE;
    }

    @Override
    public String getDescription(String sku) {
        SkuDetails sku1 = details.get(sku);
        return sku1 != null ? sku1.getDescription() : null;
    }

    @Override
    public String getPriceText(String sku) {
        return inventory.getSkuPrice(sku);
    }

    /** The order of a purchase is read before its legality is decided. */
    @Override
    public void updateProduct(IaProduct product) {
        product.setOrderId(inventory.getPurchaseOrderId(product.getSku()));
        product.setPurchaseToken(inventory.getPurchaseToken(product.getSku()));
        super.updateProduct(product);
    }
}
