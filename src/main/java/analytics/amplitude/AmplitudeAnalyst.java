package analytics.amplitude;

import android.app.Application;
import android.util.Log;

import h.a.a.c;

import analytics.core.NoOpAnalyst;

import java.util.Map;

import l.d0.h0;
import l.j0.c.Function1;
import l.j0.d.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AmplitudeAnalyst extends NoOpAnalyst {

    /**
     * Filters by event name. Events for which it returns false are never sent.
     */
    private final Function1<String, Boolean> shouldLog;
    private boolean debugEnabled;

    /**
     * Looks up the shared Amplitude instance on every call.
     */
    private final c getAmplitude() {
        c instance = h.a.a.a.a();
        Intrinsics.a(instance, "Amplitude.getInstance()");
        return instance;
    }

    @Override
    public void logEvent(String event) {
        Intrinsics.b(event, "event");
        this.logEventWithoutParams(event, false);
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        Intrinsics.b(event, "event");
        Intrinsics.b(params, "params");
        this.logEventToAmplitude(event, params, false);
    }

    public void logEventToAmplitude(String event, Map<String, String> params, boolean timed) {
        Intrinsics.b(event, "event");
        Intrinsics.b(params, "params");
        // Rejected events are dropped before any JSON is built.
        if (this.shouldLog.invoke(event).booleanValue()) {
            JSONObject jsonParams = new JSONObject();

            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    jsonParams.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                // On failure the event is still sent with the entries put so far. The error is
                // logged only in debug mode.
                if (this.debugEnabled) {
                    Log.e("AmplitudeAnalyst", "Error with converting event params to JSON", e);
                }
            }

            c amplitude = this.getAmplitude();
            amplitude.a(event, jsonParams);
        }

    }

    @Override
    public void setDebugMode(boolean state) {
        // This flag also decides whether JSON conversion errors get logged.
        this.debugEnabled = state;
        c amplitude = this.getAmplitude();
        amplitude.a(state);
    }

    public void logEventWithoutParams(String event, boolean timed) {
        Intrinsics.b(event, "event");
        this.logEvent(event, h0.a());
    }

    public AmplitudeAnalyst(Application application, String apiKey, boolean isDebug,
            Function1<? super String, Boolean> shouldLog) {
        super();
        Intrinsics.b(application, "application");
        Intrinsics.b(apiKey, "apiKey");
        Intrinsics.b(shouldLog, "shouldLog");
        this.shouldLog = (Function1<String, Boolean>) shouldLog;
        // Set up the Amplitude client.
        c amplitude = this.getAmplitude();
        amplitude.a(application, apiKey);
        amplitude.a(application);
        amplitude.b(isDebug);
    }

}
