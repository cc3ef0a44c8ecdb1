package com.dradario.familytracker.places.placelist.error;

import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import org.reactivestreams.Publisher;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The error handling of the place screens: the message comes from the wrapped handler, and a
 * failed action is tried again when the user taps retry.
 */
public final class PlaceErrorHandler implements ErrorHandler {
    private final ErrorHandler fallbackHandler;

    public PlaceErrorHandler(ErrorHandler fallbackHandler) {
        Intrinsics.checkParameterIsNotNull(fallbackHandler, "fallbackHandler");
        this.fallbackHandler = fallbackHandler;
    }

    @Override
    public TrackerError handle(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        return this.fallbackHandler.handle(throwable);
    }

    /**
     * For retryWhen: each error waits for the next retry tap, then the source is subscribed again.
     * Without a tap nothing more happens, so the error never ends the screen's stream.
     */
    public final Publisher<Unit> retryOn(Flowable<Throwable> errors, Observable<Unit> retry) {
        Intrinsics.checkParameterIsNotNull(errors, "errors");
        Intrinsics.checkParameterIsNotNull(retry, "retry");
        return errors.switchMap(error -> retry.take(1).toFlowable(BackpressureStrategy.LATEST));
    }
}
