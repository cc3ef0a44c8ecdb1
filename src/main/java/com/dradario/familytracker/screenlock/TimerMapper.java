package com.dradario.familytracker.screenlock;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Maps a delay in milliseconds to an Observable that fires after it.
 */
final class TimerMapper<T, R> implements Function<Long, Observable<Long>> {
    public static final TimerMapper INSTANCE = new TimerMapper<>();
    
    @Override
    public final Observable<Long> apply(Long it) {
        // The value is read as milliseconds. A null Long throws when unboxed.
        return Observable.timer(it.longValue(), TimeUnit.MILLISECONDS);
    }
}
