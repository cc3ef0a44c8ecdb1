package com.dradario.custompromos.storage;

public class ObservableAdapter {

    public static <T> j.b.h0.b<T> adapt(j.b.m0.e<T> observer) {
        return new j.b.h0.b<T>() {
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
