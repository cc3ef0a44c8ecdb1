package com.dradario.analytics.appmetrica;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppMetricaKt {
    /** The process that AppMetrica's own services run in. */
    private static final String METRICA_PROCESS_SUFFIX = ":Metrica";

    private AppMetricaKt() {
    }

    /**
     * Whether the app should set itself up in this process: not in AppMetrica's own process, which
     * starts the Application too. Without a process name, the current process's is read.
     */
    public static final boolean shouldInitialize(Context context, String processName) {
        Intrinsics.checkParameterIsNotNull(context, "$this$shouldInitialize");
        String name = processName != null ? processName : Application.getProcessName();
        return name == null || !name.endsWith(METRICA_PROCESS_SUFFIX);
    }

    /** Default-argument form: bit 1 of the mask leaves the process name to be read. */
    public static final boolean shouldInitialize(Context context, String processName, int defaultsMask, Object marker) {
        return shouldInitialize(context, (defaultsMask & 1) != 0 ? null : processName);
    }
}
