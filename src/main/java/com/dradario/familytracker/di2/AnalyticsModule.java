/*
 * Builds the app's analytics objects from plain constructor calls, each guarded by Kotlin checks
 * that throw on a null argument. The pieces chain by type. The Amplitude analyst becomes an
 * AnalyticsTracker, which feeds both the user-properties reporter and the combined Analyst. That
 * Analyst feeds push analytics, purchase analytics and PurchaseAnalystImpl, and the resulting
 * PurchaseAnalyst feeds the in-app purchase listener and purchase analytics. The only shared state
 * is the AppMetrica analyst given to the constructor, which every combined Analyst includes.
 */
package com.dradario.familytracker.di2;

import android.app.Application;
import android.content.Context;

import com.dradario.familytracker.analytics.PushAnalytics;
import com.dradario.familytracker.analytics.amplitude.AmplitudeAnalytics;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.common.business.analytics.AnalyticsTracker;
import com.dradario.familytracker.common.business.data.SessionCounterDataSource;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.data.UserPropertiesReporter;
import com.dradario.inapplibrary.analytics.PurchaseEventSink;
import com.harmonybit.family.gps.tracker.locator.R;

import analytics.core.Analyst;
import analytics.core.AnalystBuilder;
import analytics.amplitude.AmplitudeAnalyst;
import com.dradario.analytics.appmetrica.AppMetricaAnalyst;
import analytics.appsflyer.AppsFlyerAnalyst;
import analytics.facebook.FacebookEventLogger;
import analytics.firebase.FirebaseAnalyst;
import analytics.purchase.PurchaseAnalyst;
import com.shared.analytics.purchase.PurchaseAnalystImpl;
import analytics.purchase.appsflyer.AppsFlyerPurchaseAnalyst;
import analytics.purchase.facebook.FacebookPurchaseAnalyst;
import analytics.purchase.inapp.InAppPurchaseListener;
import analytics.session.SessionAnalyticsEvent;
import analytics.session.SessionNumberProvider;
import analytics.wrapper.AnalystExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsModule {
    /**
     * Supplied from outside rather than built here, so every Analyst made by one module instance
     * shares this object.
     */
    private final AppMetricaAnalyst appmetricaAnalyst;

    public AnalyticsModule(AppMetricaAnalyst appmetricaAnalyst) {
        Intrinsics.checkParameterIsNotNull(appmetricaAnalyst, "appmetricaAnalyst");
        this.appmetricaAnalyst = appmetricaAnalyst;
    }

    public final PushAnalytics providePushAnalytics(UserProperties userPropertiesDataSource,
                                                     Analyst analyst) {

        Intrinsics.checkParameterIsNotNull(userPropertiesDataSource, "userPropertiesDataSource");
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");

        return new PushAnalytics(analyst, userPropertiesDataSource);
    }

    public final PurchaseAnalytics providePurchaseAnalytics(PurchaseAnalyst purchaseAnalyst,
                                                            Analyst analyst) {

        Intrinsics.checkParameterIsNotNull(purchaseAnalyst, "purchaseAnalyst");
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");

        return new PurchaseAnalytics(analyst, purchaseAnalyst);
    }

    /**
     * Wraps the raw Amplitude analyst so it can be passed wherever an AnalyticsTracker is
     * required, including provideAnalyst and provideUserPropertiesDataSource.
     */
    public final AnalyticsTracker provideAmplitudeAnalytics(AmplitudeAnalyst amplitudeAnalyst) {

        Intrinsics.checkParameterIsNotNull(amplitudeAnalyst, "amplitudeAnalyst");

        return new AmplitudeAnalytics(amplitudeAnalyst);
    }

    public final UserProperties provideUserPropertiesDataSource(AnalyticsTracker amplitudeAnalytics) {
        Intrinsics.checkParameterIsNotNull(amplitudeAnalytics, "amplitudeAnalytics");
        return new UserPropertiesReporter(amplitudeAnalytics);
    }

    public final PurchaseEventSink providePurchaseLogger(PurchaseAnalyst purchaseAnalyst) {
        Intrinsics.checkParameterIsNotNull(purchaseAnalyst, "purchaseAnalyst");
        return new InAppPurchaseListener(purchaseAnalyst);
    }

    /**
     * Collects the event sinks into one Analyst, then wraps the built result in a
     * SessionAnalyticsEvent made with sessionNumberProvider.
     */
    public final Analyst provideAnalyst(Application app,
                                        SessionNumberProvider sessionNumberProvider,
                                        AnalyticsTracker amplitudeAnalytics) {

        Intrinsics.checkParameterIsNotNull(app, "app");
        Intrinsics.checkParameterIsNotNull(sessionNumberProvider, "sessionNumberProvider");
        Intrinsics.checkParameterIsNotNull(amplitudeAnalytics, "amplitudeAnalytics");

        // The Firebase, Facebook and AppsFlyer objects are created anew on each call, unlike the
        // AppMetrica analyst held by the module.
        FirebaseAnalyst firebaseAnalyst = new FirebaseAnalyst(app);

        AnalystBuilder baseAnalystBuilder = new AnalystBuilder();
        baseAnalystBuilder.addAnalyst(appmetricaAnalyst);
        baseAnalystBuilder.addAnalyst(firebaseAnalyst);
        baseAnalystBuilder.addAnalyst(amplitudeAnalytics);

        // The same logger instance is added directly and is also wrapped as a purchase analyst, so
        // both paths share it.
        FacebookEventLogger facebookLogger = new FacebookEventLogger(app);
        String appsFlyerApiKey = app.getString(R.string.appsflyer_api_key);
        // Fails fast with an exception if the API key resource string comes back null.
        Intrinsics.checkExpressionValueIsNotNull(appsFlyerApiKey, "app.getString(R.string.appsflyer_api_key)");
        AppsFlyerAnalyst appsFlyerAnalyst = new AppsFlyerAnalyst(app, appsFlyerApiKey, null, 4, null);

        baseAnalystBuilder.addAnalyst(facebookLogger);
        baseAnalystBuilder.addAnalyst(new FacebookPurchaseAnalyst(facebookLogger));
        // The AppsFlyer analyst itself is never added; it reaches the combined Analyst only
        // through this purchase wrapper.
        baseAnalystBuilder.addAnalyst(new AppsFlyerPurchaseAnalyst(appsFlyerAnalyst));

        // The cast below succeeds only if wrapWith returns the object made by
        // SessionAnalystInitializer, which is a SessionAnalyticsEvent; any other result throws
        // ClassCastException.
        Analyst wrapped = AnalystExtensions.wrapWith(baseAnalystBuilder.build(), new SessionAnalystInitializer(sessionNumberProvider));
        ((SessionAnalyticsEvent) wrapped).setDebugMode(false);

        return wrapped;
    }

    /**
     * Reads the Amplitude key from string resources and builds a new analyst on every call.
     */
    public final AmplitudeAnalyst provideAmplitudeAnalyst(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");

        String amplitudeApiKey = app.getString(R.string.amplitude_api_key);
        Intrinsics.checkExpressionValueIsNotNull(amplitudeApiKey, "app.getString(R.string.amplitude_api_key)");

        // AmplitudeEventFilter is passed as a String-to-Boolean function and delegates to
        // EventFilter: only the events it knows go to Amplitude.
        return new AmplitudeAnalyst(app, amplitudeApiKey, false,
                AmplitudeEventFilter.INSTANCE);
    }

    /**
     * Builds the implementation from the application context rather than the Application itself,
     * after checking that context for null.
     */
    public final PurchaseAnalyst providePurchaseAnalyst(Application app, Analyst analyst) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");

        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "app.applicationContext");
        return new PurchaseAnalystImpl(applicationContext, analyst);
    }

    /**
     * Requires the given data source to also implement SessionNumberProvider, or the cast throws
     * ClassCastException. No wrapper is made, so the same object comes back.
     */
    public final SessionNumberProvider provideSessionNumberProvider(SessionCounterDataSource sessionCounterDataSource) {
        Intrinsics.checkParameterIsNotNull(sessionCounterDataSource, "sessionCounterDataSource");
        return (SessionNumberProvider) sessionCounterDataSource;
    }
}
