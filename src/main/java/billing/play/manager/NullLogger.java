/*
 * A Logger that writes nothing: every method drops its message. Each method still rejects a null
 * tag or message, so callers fail on nulls the same way they would with LogcatLogger.
 */
package billing.play.manager;

import kotlin.jvm.internal.Intrinsics;

public final class NullLogger implements Logger {
    @Override
    public void warn(String tag, String message, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    @Override
    public void debug(String tag, String message) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(message, "message");
    }
}
