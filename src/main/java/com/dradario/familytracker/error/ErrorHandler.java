package com.dradario.familytracker.error;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import com.dradario.familytracker.network.error.NoNetworkException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\bf\u0018\0 \u00062\u00020\u0001:\u0001\u0006J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0007", d2 = {"Lcom/dradario/familytracker/common/ui/error/ErrorHandler;",
        "", "handle", "Lcom/dradario/familytracker/common/ui/error/TrackerError;", "throwable", "", "Companion",
        "common-ui_release"}, mv = {1, 1, 16})
abstract public interface ErrorHandler {
    Companion Companion = ErrorHandler.Companion.INSTANCE;

    abstract public TrackerError handle(Throwable throwable);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        public final boolean isNetworkError(Throwable exception) {
            Intrinsics.checkParameterIsNotNull(exception, "exception");
            return exception instanceof NoNetworkException || exception instanceof UnknownHostException || exception instanceof SocketTimeoutException;
        }

        public final boolean isNetworkError(TrackerError trackerError) {
            Intrinsics.checkParameterIsNotNull(trackerError, "trackerError");
            return this.isNetworkError(trackerError.getException());
        }

        private Companion() {
        }
    }
}
