package com.dradario.custompromos.storage;

public class ObservableAdapter {

    public static <T> io.reactivex.observers.DisposableObserver<T> adapt(io.reactivex.subjects.Subject<T> observer) {
        return new io.reactivex.observers.DisposableObserver<T>() {
            // The no-argument callback is ignored; only a(Throwable) and b(value) reach the
            // observer.
            @Override
            public void a() {
            }
            @Override
            public void a(Throwable e) {
                observer.a(e);
            }
            @Override
            public void b(T value) {
                observer.b(value);
            }
        };
    }
}
