package promo.crosspromo;

/**
 * The host app's side of cross-promotion: opens the promoted app (its store page or the app itself)
 * for a promo shown in another app, at a placement.
 */
public interface CrossPromo {
    void open(CrossPromoApp from, CrossPromoApp to, Placement placement);
}
