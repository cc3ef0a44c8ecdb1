/*
 * Sends analytics events to the shared Amplitude client singleton, which getAmplitude fetches anew
 * on each use. The constructor must run first: it initializes that client with the API key,
 * enables foreground tracking, and opts out of tracking when isDebug is true. Both logEvent
 * overloads end in logEventToAmplitude. The no-param overload goes there through
 * logEventWithoutParams with an empty map. setDebugMode toggles Amplitude's own logging together
 * with the local flag that gates error output.
 */
package analytics.amplitude;

import android.app.Application;
import android.util.Log;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;

import analytics.core.NoOpAnalyst;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AmplitudeAnalyst extends NoOpAnalyst {

    /**
     * Predicate on the event name; events for which it returns false are dropped before any JSON
     * is built or anything reaches Amplitude.
     */
    private final Function1<String, Boolean> shouldLog;
    private boolean debugEnabled;

    private final AmplitudeClient getAmplitude() {
        AmplitudeClient instance = Amplitude.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Amplitude.getInstance()");
        return instance;
    }

    @Override
    public void logEvent(String event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.logEventWithoutParams(event, false);
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");
        this.logEventToAmplitude(event, params, false);
    }

    public void logEventToAmplitude(String event, Map<String, String> params, boolean timed) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The check runs before the params are copied, so a filtered event costs no JSON work.
        if (this.shouldLog.invoke(event).booleanValue()) {
            JSONObject jsonParams = new JSONObject();

            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    jsonParams.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                if (this.debugEnabled) {
                    Log.e("AmplitudeAnalyst", "Error with converting event params to JSON", e);
                }
            }

            AmplitudeClient amplitude = this.getAmplitude();
            amplitude.logEvent(event, jsonParams);
        }

    }

    @Override
    public void setDebugMode(boolean state) {
        this.debugEnabled = state;
        AmplitudeClient amplitude = this.getAmplitude();
        amplitude.enableLogging(state);
    }

    /**
     * Goes through the two-argument logEvent with an empty map, so the shouldLog filter still
     * applies to events without params.
     */
    public void logEventWithoutParams(String event, boolean timed) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.logEvent(event, MapsKt.emptyMap());
    }

    public AmplitudeAnalyst(Application application, String apiKey, boolean isDebug,
            Function1<? super String, Boolean> shouldLog) {
        super();
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
        Intrinsics.checkParameterIsNotNull(shouldLog, "shouldLog");
        this.shouldLog = (Function1<String, Boolean>) shouldLog;
        // Set up the Amplitude client.
        AmplitudeClient amplitude = this.getAmplitude();
        amplitude.initialize(application, apiKey);
        amplitude.enableForegroundTracking(application);
        // With isDebug true, Amplitude is opted out, so events from debug builds are not tracked
        // even though calls still reach the client.
        amplitude.setOptOut(isDebug);
    }

}
