/*
 * Logging contract with debug, verbose, error and throwable levels; DEFAULT implements it by
 * passing each call straight to the matching android.util.Log method.
 */
package com.dradario.custompromos.analytics;

import android.util.Log;

public interface Logger {

    Logger DEFAULT = new Logger() {
        @Override
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }

        @Override
        public void error(String tag, String message, Throwable error) {
            Log.e(tag, message, error);
        }

        @Override
        public void logThrowable(String tag, Throwable error) {
            // The throwable's string form is put into the message so the log line itself names the
            // error, ahead of the attached stack trace.
            Log.e(tag, "Throwable = " + error, error);
        }

        @Override
        public void error(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void verbose(String tag, String message) {
            Log.v(tag, message);
        }
    };

    void debug(String tag, String message);

    void error(String tag, String message, Throwable error);

    void logThrowable(String tag, Throwable error);

    void error(String tag, String message);

    void verbose(String tag, String message);
}
