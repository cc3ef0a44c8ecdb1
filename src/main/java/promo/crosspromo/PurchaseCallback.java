package promo.crosspromo;

/**
 * Gets a PromoResult together with the two CrossPromoApp values involved.
 */
public interface PurchaseCallback {
   void onResult(CrossPromoApp first, CrossPromoApp second, PromoResult result);
}
