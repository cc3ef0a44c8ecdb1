/*
 * Wraps an RxJava Subject in a DisposableObserver, so that an upstream stream can push its items
 * and errors into the subject while the subscription can still be disposed on its own.
 */
package com.dradario.custompromos.storage;

public class ObservableAdapter {

    public static <T> io.reactivex.observers.DisposableObserver<T> adapt(io.reactivex.subjects.Subject<T> observer) {
        return new io.reactivex.observers.DisposableObserver<T>() {
            // The no-argument callback is ignored; only onError and onNext reach the
            // observer.
            @Override
            public void onComplete() {
            }
            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
            @Override
            public void onNext(T value) {
                // Disposing the returned observer does not touch the subject; the subject stays
                // open for other sources.
                observer.onNext(value);
            }
        };
    }
}
