// Stand-in for the Facebook SDK's app events logger (com.facebook.android:facebook-core): only the
// members the app calls. It records the events it is given, so a test or run can read them back.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public final class AppEventsLogger {
    private static final List<String> events = new ArrayList<>();
    private static final List<Bundle> params = new ArrayList<>();
    private static boolean activated;

    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
        if (!FacebookSdk.isInitialized()) {
            throw new IllegalStateException("The Facebook sdk must be initialized before calling activateApp");
        }
        activated = true;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    /**
     * Events are only kept in memory in this stub and are never sent to Facebook, unlike the real
     * logger.
     */
    public void logEvent(String eventName, Bundle parameters) {
        synchronized (events) {
            events.add(eventName);
            params.add(parameters);
        }
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Bundle withValue = parameters != null ? new Bundle(parameters) : new Bundle();
        withValue.putString("fb_currency", currency.getCurrencyCode());
        withValue.putString("_valueToSum", purchaseAmount.toPlainString());
        logEvent("fb_mobile_purchase", withValue);
    }

    public static boolean isActivated() {
        return activated;
    }

    public static List<String> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
