/*
 * Carries the premium promo screen's title, subscription detail line, button label and
 * subscription id under the key "premium_promo". It is the only config here whose key is not just
 * the stem of its class name.
 */
package com.dradario.familytracker.promo.config;

import com.dradario.custompromos.Keyed;
import com.dradario.custompromos.bindings.FieldName;

import java.io.Serializable;

public final class PremiumPromoConfig implements Keyed, Serializable {
    private final String key = "premium_promo";
    @FieldName("title")
    private String title = "Keep calm about your loved ones";
    @FieldName("subscription_details")
    private String subscriptionDetails = "3 days free";
    @FieldName("button_text")
    private String buttonText = "Start for Free";
    /**
     * The detail text, button text and subscription id repeat OnboardingPromoConfig's defaults,
     * but the two classes are set independently.
     */
    @FieldName("subscription_id")
    private String subscriptionId = "family.gps.yearly.tier70.trial3d";

    @Override public String getKey() {
        return key;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getSubscriptionDetails() {
        return subscriptionDetails;
    }

    public final String getSubscriptionId() {
        return subscriptionId;
    }

    public final String getTitle() {
        return title;
    }
}
