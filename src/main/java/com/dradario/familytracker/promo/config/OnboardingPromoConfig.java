/*
 * Carries the text and product id for a three-screen onboarding flow under the key "onboarding".
 * It holds one title per screen, a subscription detail line, a button label and a subscription id.
 * Every value is a String with a default and is exposed only through getters.
 */
package com.dradario.familytracker.promo.config;

import com.dradario.custompromos.Keyed;
import com.dradario.custompromos.bindings.FieldName;

import java.io.Serializable;

public final class OnboardingPromoConfig implements Keyed, Serializable {
    private final String key = "onboarding";
    @FieldName("first_screen_title")
    private String firstScreenTitle = "Know where your family is right now";
    @FieldName("second_screen_title")
    private String secondScreenTitle = "Get location and battery alerts";
    @FieldName("third_screen_title")
    private String thirdScreenTitle = "Keep your loved ones safe";
    @FieldName("subscription_details")
    private String subscriptionDetails = "3 days free";
    @FieldName("button_text")
    private String buttonText = "Start for Free";
    /**
     * This default is the same string that PremiumPromoConfig uses, so both flows point at one
     * product unless either is overridden; changing one class leaves the other as it is.
     */
    @FieldName("subscription_id")
    private String subscriptionId = "family.gps.yearly.tier70.trial3d";

    @Override public String getKey() {
        return key;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getFirstScreenTitle() {
        return firstScreenTitle;
    }

    public final String getSecondScreenTitle() {
        return secondScreenTitle;
    }

    public final String getSubscriptionDetails() {
        return subscriptionDetails;
    }

    public final String getSubscriptionId() {
        return subscriptionId;
    }

    public final String getThirdScreenTitle() {
        return thirdScreenTitle;
    }
}
