package com.dradario.support;

import android.app.Activity;

import support.android.WindowUtilsKt;

/**
 * Keeps the support screens full screen: the system UI is hidden on create and again whenever the
 * window regains focus.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void onCreate(Activity activity) {
        WindowUtilsKt.hideSystemUi(activity);
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        WindowUtilsKt.hideNavigationOnFocus(activity, hasFocus);
    }
}
