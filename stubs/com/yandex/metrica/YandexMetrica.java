// Stand-in for the AppMetrica SDK (com.yandex.android:mobmetricalib), which reports through its own
// service in the app's ":Metrica" process and calls Yandex's startup and report hosts: only the
// members the app calls. It records the events it is given, so a test or run can read them back.
package com.yandex.metrica;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    private static final List<String> events = new ArrayList<>();
    private static final List<Map<String, Object>> params = new ArrayList<>();
    private static YandexMetricaConfig config;

    private YandexMetrica() {
    }

    public static synchronized void activate(Context context, YandexMetricaConfig metricaConfig) {
        config = metricaConfig;
    }

    public static void reportEvent(String eventName) {
        reportEvent(eventName, Collections.<String, Object>emptyMap());
    }

    public static synchronized void reportEvent(String eventName, Map<String, Object> attributes) {
        if (config == null) {
            throw new IllegalStateException("AppMetrica is not activated");
        }
        events.add(eventName);
        params.add(new LinkedHashMap<>(attributes));
    }

    public static synchronized List<String> getReportedEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized List<Map<String, Object>> getReportedParams() {
        return new ArrayList<>(params);
    }
}
