/*
 * Adapts an ErrorHandler to an RxJava Consumer of Throwable: each error it receives goes through
 * the handler's handle method, and the result is passed to the wrapped consumer, such as a relay.
 */
package com.dradario.familytracker.onboarding.vm;

import com.dradario.familytracker.error.ErrorHandler;

import io.reactivex.functions.Consumer;

public final class ErrorMappingConsumer<T> implements Consumer<Throwable> {
    final Consumer consumer;
    final ErrorHandler errorHandler;

    public ErrorMappingConsumer(Consumer consumer, ErrorHandler errorHandler) {
        this.consumer = consumer;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void accept(Throwable e) throws Exception {
        Consumer target = consumer;
        ErrorHandler handler = errorHandler;
        // If handle throws, the wrapped consumer is not called.
        target.accept(handler.handle(e));
    }
}
