/*
 * Single-method callback given two cross-promo apps and a promo result.
 */
package promo.crosspromo;

import com.dradario.custompromos.analytics.PromoResult;

public interface PurchaseCallback {
   void onResult(CrossPromoApp first, CrossPromoApp second, PromoResult result);
}
