package billing.play.manager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Log sink of the billing manager.
 */
public interface Logger {
    void debug(String tag, String message);

    void warn(String tag, String message, Throwable throwable);

    void error(String tag, String message, Throwable throwable);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Bit 4 of the mask leaves the throwable at its default, none. */
        public static void warn$default(Logger logger, String tag, String message, Throwable throwable, int defaultsMask,
                Object marker) {
            logger.warn(tag, message, (defaultsMask & 4) != 0 ? null : throwable);
        }

        /** Bit 4 of the mask leaves the throwable at its default, none. */
        public static void error$default(Logger logger, String tag, String message, Throwable throwable, int defaultsMask,
                Object marker) {
            logger.error(tag, message, (defaultsMask & 4) != 0 ? null : throwable);
        }
    }
}
