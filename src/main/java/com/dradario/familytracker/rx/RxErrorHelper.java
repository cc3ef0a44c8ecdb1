package com.dradario.familytracker.rx;

import android.util.Log;

import java.io.IOException;
import java.net.SocketException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * RxJava hands an error that no subscriber can take any more (the stream was disposed first) to
 * its global handler, which by default crashes the app. Network and interruption errors of
 * abandoned requests are expected there and only logged; anything else is a fault and still
 * reaches the thread's uncaught exception handler.
 */
public final class RxErrorHelper {
    public static final RxErrorHelper INSTANCE = new RxErrorHelper();
    private static final String TAG = "RxErrorHelper";

    private RxErrorHelper() {
    }

    public final void setupGlobalErrorHandler() {
        RxJavaPlugins.setErrorHandler(error -> {
            Throwable cause = error instanceof UndeliverableException && error.getCause() != null ? error.getCause() : error;
            if (cause instanceof IOException || cause instanceof SocketException || cause instanceof InterruptedException) {
                Log.w(TAG, "Undeliverable error of a disposed stream", cause);
                return;
            }
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, cause);
        });
    }
}
