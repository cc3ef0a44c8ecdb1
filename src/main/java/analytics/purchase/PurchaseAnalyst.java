package analytics.purchase;

import java.util.Map;

/**
 * Reports purchase outcomes of products, with the source that started the purchase.
 */
public interface PurchaseAnalyst {
    void logPurchaseEvent(PurchaseProduct product, String source, Map<String, String> params);

    void logPurchaseFailure(PurchaseProduct product, String source, Map<String, String> params);
}
