/*
 * Mutable record of one in-app product. The SKU and type are set at construction, though the type
 * can be reset later. Store data is filled in through setters, and getStore and isFake are derived
 * from the purchase details. Equality and hashing depend only on the SKU, so sets and maps treat
 * products with one SKU as the same whatever their type or state. The legality state is separate
 * from isFake and changes only through setLegalityState.
 */
package com.dradario.inapplibrary;

import kotlin.jvm.internal.Intrinsics;

/**
 * One product of the store, identified by its SKU. The purchaser fills the store data in place.
 * The store of a purchase is the prefix of its order id ("GPA" for Google Play).
 */
public final class IaProduct {
    private final String sku;
    private Type type;
    private String title;
    private long price;
    private String currency;
    private String description;
    private String priceText;
    private boolean purchased;
    private String orderId;
    private String purchaseToken;
    /**
     * Stays NOT_DETECTED until setLegalityState is called, and that setter rejects null.
     */
    private Legality legality = Legality.NOT_DETECTED;

    public IaProduct(String sku, Type type) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.sku = sku;
        this.type = type;
    }

    /**
     * Single-argument form that defaults the type to NON_CONSUMABLE.
     */
    public IaProduct(String sku) {
        this(sku, Type.NON_CONSUMABLE);
    }

    public final String getSku() {
        return sku;
    }

    public final Type getType() {
        return type;
    }

    public final void setType(Type type) {
        this.type = type;
    }

    public final boolean isSubscription() {
        return type == Type.SUBSCRIPTION;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final long getPrice() {
        return price;
    }

    public final void setPrice(long price) {
        this.price = price;
    }

    public final String getCurrency() {
        return currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getPriceText() {
        return priceText;
    }

    public final void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public final boolean isPurchased() {
        return purchased;
    }

    public final void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final String getPurchaseToken() {
        return purchaseToken;
    }

    public final void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public final Legality getLegality() {
        return legality;
    }

    public final void setLegalityState(Legality legality) {
        Intrinsics.checkParameterIsNotNull(legality, "legality");
        this.legality = legality;
    }

    /** The order id's prefix, or null without an order. */
    public final String getStore() {
        String id = orderId;
        // A missing or empty order id has no store to read, so null is returned.
        if (id == null || id.isEmpty()) {
            return null;
        }
        // Gives the text before the first dot, e.g. "GPA.1234-5678" gives "GPA"; an id with no dot
        // is returned whole.
        int dot = id.indexOf('.');
        return dot < 0 ? id : id.substring(0, dot);
    }

    /** Purchased, but with an order id that no store issued. */
    public final boolean isFake() {
        // equalsIgnoreCase(null) is false, so a purchased product with no order id counts as fake.
        // "gpa.1" passes because case is ignored, and an unpurchased product is never fake.
        return purchased && !"GPA".equalsIgnoreCase(getStore());
    }

    @Override
    public boolean equals(Object other) {
        // Compares only the SKU, which matches hashCode.
        return this == other || (other instanceof IaProduct && sku.equals(((IaProduct) other).sku));
    }

    @Override
    public int hashCode() {
        return sku.hashCode();
    }

    @Override
    public String toString() {
        return "IaProduct(sku=" + sku + ", type=" + type + ", purchased=" + purchased + ")";
    }

    public enum Type {
        NON_CONSUMABLE,
        CONSUMABLE,
        SUBSCRIPTION
    }

    public enum Legality {
        NOT_DETECTED,
        LEGAL,
        FAKE
    }
}
