/*
 * A retryWhen handler. It passes each upstream error through ErrorHandler.handle. After a network
 * error it waits for one emission of the retry stream, which resubscribes the source.
 */
package com.dradario.familytracker.onboarding.vm;

import com.dradario.familytracker.error.ErrorHandler;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;

/**
 * For retryWhen: a network error is retried when the user asks to retry; any other error ends the
 * stream.
 */
public final class RetryOnErrorHandler implements Function<Flowable<Throwable>, Publisher<Unit>> {
    private final ErrorHandler errorHandler;
    private final Observable<Unit> retry;

    public RetryOnErrorHandler(ErrorHandler errorHandler, Observable<Unit> retry) {
        this.errorHandler = errorHandler;
        this.retry = retry;
    }

    @Override
    public Publisher<Unit> apply(Flowable<Throwable> errors) {
        // take(1) answers each error with exactly one resubscription, so later retry taps do not
        // resubscribe again. handle runs for every error, and a non-network error is passed on
        // unchanged, which ends the stream with it.
        return errors.flatMap(error -> ErrorHandler.Companion.isNetworkError(this.errorHandler.handle(error))
                ? this.retry.take(1).toFlowable(BackpressureStrategy.LATEST)
                : Flowable.<Unit>error(error));
    }
}
