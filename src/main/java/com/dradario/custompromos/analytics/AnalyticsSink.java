/*
 * Contract for receiving events, either tagged with string parameters or as a bare tag; NOOP is a
 * ready sink that discards both.
 */
package com.dradario.custompromos.analytics;

import java.util.Map;

public interface AnalyticsSink {
    AnalyticsSink NOOP = new AnalyticsSink() {
        @Override
        public void track(String tag, Map<String, String> params) {
            //ignore
        }

        @Override
        public void send(String tag) {
            //ignore
        }
    };

    void track(String tag, Map<String, String> params);

    void send(String tag);
}
