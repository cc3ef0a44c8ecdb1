package analytics.purchase;

import java.util.Map;

/**
 * Reports purchase outcomes of products, with the source that started the purchase.
 */
public interface PurchaseAnalyst {
    void logPurchaseEvent(PurchaseProduct product, String source, Map<String, String> params);

    void logPurchaseFailure(PurchaseProduct product, String source, Map<String, String> params);

    /** The offer of a purchase was shown, from the source, with the params (its placement). */
    void logPurchaseView(String source, Map<String, String> params);

    /** A purchase is asked for, from the source: the params name it (purchase_id, purchase_name, placement). */
    void logPurchase(String source, Map<String, String> params);
}
