/*
 * Serves as both AnalyticsTracker and Analyst over Amplitude. Debug mode and events are delegated
 * to the injected AmplitudeAnalyst, while user properties go straight to the Amplitude singleton
 * client. Each property call sends its own Identify holding a single operation.
 */
package com.dradario.familytracker.analytics.amplitude;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import analytics.core.Analyst;
import analytics.amplitude.AmplitudeAnalyst;
import com.dradario.familytracker.common.business.analytics.AnalyticsTracker;

import java.util.Map;

public final class AmplitudeAnalytics implements AnalyticsTracker, Analyst {

    private final AmplitudeAnalyst amplitudeAnalyst;

    public AmplitudeAnalytics(AmplitudeAnalyst amplitudeAnalyst) {
        this.amplitudeAnalyst = amplitudeAnalyst;
    }

    /**
     * Fetched on each use rather than stored, so it always refers to the current default instance.
     */
    private AmplitudeClient getAmplitude() {
        return Amplitude.getInstance();
    }

    private void identify(Identify identify) {
        getAmplitude().identify(identify);
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        amplitudeAnalyst.setDebugMode(debugMode);
    }

    @Override
    public void logEvent(String event) {
        amplitudeAnalyst.logEvent(event);
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        amplitudeAnalyst.logEvent(event, params);
    }

    @Override
    public void setStringProperty(String name, String value) {
        // The typed setters differ only in the Identify.set overload chosen, so the property keeps
        // its Java type in Amplitude.
        Identify identify = new Identify();
        identify.set(name, value);
        identify(identify);
    }

    @Override
    public void setIntProperty(String name, int value) {
        Identify identify = new Identify();
        identify.set(name, value);
        identify(identify);
    }

    @Override
    public void setBooleanProperty(String name, boolean value) {
        Identify identify = new Identify();
        identify.set(name, value);
        identify(identify);
    }

    @Override
    public void incrementIntProperty(String name, int value) {
        Identify identify = new Identify();
        // add tells Amplitude to increase the existing value by the given amount instead of
        // overwriting it, so passing 1 twice raises the property by 2.
        identify.add(name, value);
        identify(identify);
    }
}
