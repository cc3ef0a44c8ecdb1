/*
 * Caches Play Billing purchases and SKU details in memory and answers per-SKU lookups from them.
 * Each kind of data is held twice: a list in arrival order and a map keyed by SKU string, both
 * filled by the private store methods. The public update and add methods call those store methods
 * without clearing first. Lookups read only the maps and return null (or 0 for the trial value)
 * when a SKU is unknown.
 */
package billing.play.manager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dradario.inapplibrary.util.TrialPeriodParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Inventory {
    /**
     * The purchase collections are wrapped with Collections.synchronizedList and synchronizedMap,
     * so single calls on them are synchronized, but iterating them still needs a lock on the
     * collection itself; the SKU details collections have no such wrapping.
     */
    private final List<Purchase> purchaseList = Collections.synchronizedList(new ArrayList());
    private final Map<String, Purchase> purchaseMap = Collections.synchronizedMap(new LinkedHashMap());
    private final List<SkuDetails> skuDetailsList = (List) (new ArrayList());
    private final Map<String, SkuDetails> skuDetailsMap = (Map) (new LinkedHashMap());

    public final String getSkuType(String sku) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        SkuDetails details = (SkuDetails) this.skuDetailsMap.get(sku);
        return details != null ? details.getType() : null;
    }

    public final Purchase getPurchase(String sku) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        return (Purchase) this.purchaseMap.get(sku);
    }

    public final String getPurchaseToken(String sku) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Purchase purchase = (Purchase) this.purchaseMap.get(sku);
        return purchase != null ? purchase.getPurchaseToken() : null;
    }

    /**
     * The value is boxed so that an unknown SKU yields null rather than 0.
     */
    public final Long getSkuPriceMicros(String sku) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        SkuDetails details = (SkuDetails) this.skuDetailsMap.get(sku);
        return details != null ? Long.valueOf(details.getPriceAmountMicros()) : null;
    }

    public final String getSkuPrice(String sku) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        SkuDetails details = (SkuDetails) this.skuDetailsMap.get(sku);
        return details != null ? details.getPrice() : null;
    }

    /**
     * Despite the name, the value comes from the SKU's free-trial period: 0 when no details are
     * stored for the SKU or it has no trial period, otherwise whatever
     * TrialPeriodParser.parseTrialDays returns for that period string.
     */
    public final long getSkuPriceValue(String sku) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        SkuDetails details = (SkuDetails) this.skuDetailsMap.get(sku);
        if (details == null) {
            return 0L;
        } else {
            String period = details.getFreeTrialPeriod();
            if (period == null) {
                return 0L;
            } else {
                return TrialPeriodParser.parseTrialDays(period);
            }
        }
    }

    public final String getPurchaseOrderId(String sku) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Purchase purchase = (Purchase) this.purchaseMap.get(sku);
        return purchase != null ? purchase.getOrderId() : null;
    }

    public final String getSkuTitle(String sku) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        SkuDetails details = (SkuDetails) this.skuDetailsMap.get(sku);
        return details != null ? details.getTitle() : null;
    }

    /**
     * Returns the live synchronized list itself, so callers see later updates and must synchronize
     * on it while iterating.
     */
    public final List<Purchase> getPurchases() {
        return this.purchaseList;
    }

    /**
     * A null list is ignored entirely, even when clearBefore is set. Entries are appended to the
     * list but keyed by SKU in the map, so if two purchases for SKU "a" arrive, the list holds
     * both while the map keeps only the second.
     */
    private final void storePurchases(List<? extends Purchase> purchases, boolean clearBefore) {
        if (purchases != null) {
            if (clearBefore) {
                this.purchaseMap.clear();
                this.purchaseList.clear();
            }

            this.purchaseList.addAll((Collection) purchases);
            Iterable items = (Iterable) purchases;
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                Purchase purchase = (Purchase) element;
                this.purchaseMap.put(purchase.getSku(), purchase);
            }
        }

    }

    /**
     * Merges with what is already stored rather than replacing it.
     */
    public final void updatePurchases(List<? extends Purchase> purchases) {
        this.storePurchases(purchases, false);
    }

    private final void storeSkuDetails(List<? extends SkuDetails> sku, boolean clearBefore) {
        if (sku != null) {
            if (clearBefore) {
                this.skuDetailsMap.clear();
                this.skuDetailsList.clear();
            }

            // Same append-and-overwrite rule as storePurchases: duplicates stay in the list, and
            // the map keeps the last details per SKU.
            this.skuDetailsList.addAll((Collection) sku);
            Iterable items = (Iterable) sku;
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                SkuDetails details = (SkuDetails) element;
                this.skuDetailsMap.put(details.getSku(), details);
            }
        }

    }

    public final void addSkuDetails(List<? extends SkuDetails> sku) {
        this.storeSkuDetails(sku, false);
    }

    /**
     * Returns the removed purchase, or null if none was stored under that SKU.
     */
    public final Purchase removePurchase(String sku) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Purchase purchase = (Purchase) this.purchaseMap.remove(sku);
        return purchase;
    }
}
