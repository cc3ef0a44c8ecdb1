/*
 * Lazily created shared analytics sink that writes every tracked event to the Android debug log,
 * then forwards track and send calls to a delegate sink whenever one is set.
 */
package com.dradario.custompromos.analytics;

import android.util.Log;

import java.util.Map;

/**
 * The analytics which supports sending analytics events.
 */
public class Analytics implements AnalyticsSink {

    private static Analytics instance;

    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics(null);
        }
        return instance;
    }

    private AnalyticsSink delegate;

    private Analytics(AnalyticsSink delegate) {
        super();

        this.delegate = delegate;
    }

    @Override
    public void track(String tag, Map<String, String> params) {
        // params must not be null, since its values are read for the log line; send writes no log.
        Log.d("PromoAnalytics", "TAG:" + tag + " PARAMS: " + params.values());
        if (delegate != null) {
            delegate.track(tag, params);
        }
    }

    @Override
    public void send(String tag) {
        if (delegate != null) {
            delegate.send(tag);
        }
    }
}
