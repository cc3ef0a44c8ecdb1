package com.dradario.analytics.appmetrica;

import android.content.Context;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.core.Analyst;
import kotlin.jvm.internal.Intrinsics;

/**
 * The AppMetrica analyst: activates AppMetrica with the app's key when it is made, then reports
 * each event with its params.
 */
public final class AppMetricaAnalyst implements Analyst {

    public AppMetricaAnalyst(Context context, String apiKey) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
        YandexMetrica.activate(context.getApplicationContext(), YandexMetricaConfig.newConfigBuilder(apiKey).build());
    }

    /** AppMetrica's logging is set once, at activation. */
    @Override
    public void setDebugMode(boolean state) {
    }

    @Override
    public void logEvent(String event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        YandexMetrica.reportEvent(event);
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(params, "params");
        YandexMetrica.reportEvent(event, new LinkedHashMap<String, Object>(params));
    }
}
