/*
 * Sends analytics events to the AppsFlyer SDK and, when debug mode is on, also writes each one to
 * the Android log. The constructor fetches the shared AppsFlyerLib instance, initialises it with
 * the id and conversion listener, then starts tracking, so events can be sent right after
 * construction. Every logging overload ends in the three-argument logEventTimed, which sends
 * through the Application held by a weak reference.
 */
package analytics.appsflyer;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import analytics.core.Analyst;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppsFlyerAnalyst implements Analyst {
    private final AppsFlyerLib appsFlyer;
    /**
     * Weak reference: once the Application is collected, get returns null and logEventTimed skips
     * sending, though the debug log line still runs.
     */
    private final WeakReference<Application> contextRef;
    private boolean testingEnabled = false;

    static {
        new Companion(null);
    }

    @java.lang.Override
    public void logEvent(@org.jetbrains.annotations.NotNull
    String event) {
        logEventTimed(event, false);
    }

    @java.lang.Override
    public void logEvent(@org.jetbrains.annotations.NotNull
    String event, @org.jetbrains.annotations.NotNull
    Map<String, String> params) {
        logEventTimed(event, params, false);
    }

    public void logEventTimed(@org.jetbrains.annotations.NotNull
    String event, @org.jetbrains.annotations.NotNull
    Map<String, String> params, boolean timed) {
        Application application = contextRef.get();
        if (application != null) {
            // The raw Map cast lets the Map<String, String> be passed to trackEvent's parameter
            // type.
            appsFlyer.trackEvent(application, event, (Map) params);
        }
        if (testingEnabled) {
            Log.d("AppsFlyerAnalyst", "log event: with name " + event + ", and params " + params);
        }
    }

    public void logEventTimed(@org.jetbrains.annotations.NotNull
    String event, boolean timed) {
        // An event without params is sent with an empty map, through logEvent and on to the
        // three-argument logEventTimed.
        logEvent(event, new HashMap<>());
    }

    @java.lang.Override
    public void setDebugMode(boolean enabled) {
        this.testingEnabled = enabled;
    }

    public AppsFlyerAnalyst(@org.jetbrains.annotations.NotNull
    Application application, @org.jetbrains.annotations.NotNull
    String id, @org.jetbrains.annotations.NotNull
    AppsFlyerConversionListener conversionListener) {
        super();
        appsFlyer = AppsFlyerLib.getInstance();
        contextRef = new WeakReference<>(application);
        // The SDK is initialised with the id and listener before tracking is started with the same
        // id.
        appsFlyer.init(id, conversionListener, application);
        appsFlyer.startTracking(application, id);
    }

    // Default-argument constructor: bit 4 of the mask selects the default conversion listener.
    public AppsFlyerAnalyst(Application application, String id, AppsFlyerConversionListener conversionListener, int defaultsMask, DefaultConstructorMarker marker) {
        this(application, id, (defaultsMask & 4) != 0 ? new DefaultConversionListener() : conversionListener);
    }

    private static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
