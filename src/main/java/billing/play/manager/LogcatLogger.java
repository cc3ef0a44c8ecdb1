/*
 * Sends each log call to Android's Log at the matching priority: warn goes to Log.w, debug to
 * Log.d and error to Log.e. Tag and message must be non-null, while the throwable is not checked
 * and is passed to Log as given.
 */
package billing.play.manager;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogcatLogger implements Logger {
    @Override
    public void warn(String tag, String message, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Log.w(tag, message, throwable);
    }

    @Override
    public void debug(String tag, String message) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Log.d(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Log.e(tag, message, throwable);
    }
}
