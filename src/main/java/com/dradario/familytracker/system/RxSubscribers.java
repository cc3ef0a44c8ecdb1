package com.dradario.familytracker.system;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RxKotlin's subscribeBy as Java calls it, with its defaults: only onNext given (errors go to
 * RxJava's error handler), or nothing given.
 */
public final class RxSubscribers {

    private RxSubscribers() {
    }

    public static <T> Disposable subscribeBy(Observable<T> source, final Function1<? super T, Unit> onNext) {
        return source.subscribe(onNext::invoke);
    }

    public static <T> Disposable subscribeBy(Observable<T> source) {
        return source.subscribe();
    }
}
