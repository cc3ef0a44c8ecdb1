/*
 * Disposable observer base whose completion handler is a final no-op, so subclasses implement only
 * onNext and onError.
 */
package com.dradario.custompromos.promotions;

public abstract class BaseSubscriber<T> extends io.reactivex.observers.DisposableObserver<T> {
    @Override
    public final void onComplete() {
    }
}
