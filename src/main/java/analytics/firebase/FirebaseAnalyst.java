/*
 * Forwards analytics events to Firebase Analytics and leaves everything else to the no-op base.
 * The constructor fetches the application's Firebase instance once, and every logEvent call reuses
 * it. Events with parameters have their string map turned into a Bundle first.
 */
package analytics.firebase;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.core.NoOpAnalyst;
import analytics.facebook.MapBundleKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyst extends NoOpAnalyst {
    private final FirebaseAnalytics analytics;

    public FirebaseAnalyst(Application app) {
        super();
        Intrinsics.checkParameterIsNotNull(app, "app");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(app);
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(app)");
        this.analytics = instance;
    }

    @Override
    public void logEvent(String event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Plain events pass a null parameter bundle, so Firebase gets the event name alone.
        analytics.logEvent(event, null);
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");
        analytics.logEvent(event, MapBundleKt.toBundle(params));
    }

    /**
     * Debug mode has no effect on Firebase logging here.
     */
    @Override
    public void setDebugMode(boolean enabled) {
    }
}
