/*
 * Records geofencing activity in two ways. Normal flow events, such as a broadcast being received,
 * an action being triggered, and a request succeeding, failing or being duplicated, go to the
 * injected Analyst with string parameters. Receive errors and unsupported transitions are not sent
 * as analytics events; they are logged to Crashlytics as non-fatal exceptions.
 */
package com.dradario.familytracker.analytics;

import com.crashlytics.android.core.CrashlyticsCore;
import analytics.core.Analyst;

import java.util.Date;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GeofenceAnalytics {

    /**
     * These five names also appear in EventFilter's known set, so renaming one here alone would
     * make isUnknownEvent return true for it.
     */
    private static final String EVENT_BROADCAST_RECEIVED = "geofencing_broadcast_received";
    private static final String EVENT_ACTION_TRIGGERED = "geofencing_action_triggered";
    private static final String EVENT_API_REQUEST_SUCCESS = "geofencing_api_request_success";
    private static final String EVENT_API_REQUEST_ERROR = "geofencing_api_request_error";
    private static final String EVENT_WORKER_DUPLICATE = "geofencing_worker_duplicate";

    private static final String KEY_PLACE_ID = "place_id";
    private static final String KEY_ACTION = "action";
    private static final String KEY_STACK_TRACE = "stackTrace";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_TIME = "time";
    private static final String KEY_WORKER_NAME = "worker_name";

    /**
     * The error code is appended to this prefix, so code 1000 produces "Geofence receiving error.
     * Error code : 1000".
     */
    private static final String RECEIVING_ERROR = "Geofence receiving error. Error code : ";
    private static final String UNSUPPORTED_TRANSITION_TYPE = "Unsupported geofence transition type";

    private final Analyst analyst;

    public GeofenceAnalytics(Analyst analyst) {
        this.analyst = analyst;
    }

    public final void logBroadcastReceived() {
        analyst.logEvent(EVENT_BROADCAST_RECEIVED);
    }

    public final void logReceiveError(int errorCode) {
        // A new Exception is created only to carry the message, so its stack trace points at this
        // method rather than at the place the failure happened.
        CrashlyticsCore.getInstance().logException(new Exception(RECEIVING_ERROR + errorCode));
    }

    public final void logActionTriggered(String placeId, String action) {
        Map<String, String> parameters = MapsKt.mapOf(
                TuplesKt.to(KEY_PLACE_ID, placeId),
                TuplesKt.to(KEY_ACTION, action));
        analyst.logEvent(EVENT_ACTION_TRIGGERED, parameters);
    }

    /**
     * The caller passes the stack trace as a string, so it is stored as a plain parameter value
     * rather than as a Crashlytics exception.
     */
    public final void logApiRequestError(String placeId, String action, long timeMs, String stackTrace) {
        Map<String, String> parameters = MapsKt.mapOf(
                TuplesKt.to(KEY_PLACE_ID, placeId),
                TuplesKt.to(KEY_ACTION, action),
                TuplesKt.to(KEY_TIME, new Date(timeMs).toString()),
                TuplesKt.to(KEY_STACK_TRACE, stackTrace));
        analyst.logEvent(EVENT_API_REQUEST_ERROR, parameters);
    }

    public final void logUnsupportedTransition() {
        CrashlyticsCore.getInstance().logException(new Exception(UNSUPPORTED_TRANSITION_TYPE));
    }

    /**
     * The timestamp is sent twice: as raw epoch milliseconds for sorting and as a readable date;
     * for example, 0 gives "0" plus the default-zone rendering of the epoch.
     */
    public final void logApiRequestSuccess(String placeId, String action, long timestamp, String workerName) {
        Map<String, String> parameters = MapsKt.mapOf(
                TuplesKt.to(KEY_PLACE_ID, placeId),
                TuplesKt.to(KEY_ACTION, action),
                TuplesKt.to(KEY_TIMESTAMP, String.valueOf(timestamp)),
                TuplesKt.to(KEY_TIME, new Date(timestamp).toString()),
                TuplesKt.to(KEY_WORKER_NAME, workerName));
        analyst.logEvent(EVENT_API_REQUEST_SUCCESS, parameters);

    }

    /**
     * Takes the same parameters and uses the same keys as logApiRequestSuccess, so only the event
     * name tells a duplicate apart from a success.
     */
    public final void logWorkerDuplicate(String placeId, String action, long timestamp, String workerName) {
        Map<String, String> parameters = MapsKt.mapOf(
                TuplesKt.to(KEY_PLACE_ID, placeId),
                TuplesKt.to(KEY_ACTION, action),
                TuplesKt.to(KEY_TIMESTAMP, String.valueOf(timestamp)),
                TuplesKt.to(KEY_TIME, new Date(timestamp).toString()),
                TuplesKt.to(KEY_WORKER_NAME, workerName));
        analyst.logEvent(EVENT_WORKER_DUPLICATE, parameters);
    }
}
