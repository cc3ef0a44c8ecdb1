/*
 * Adds a disposable to a composite and returns the same disposable, so a subscription can be
 * registered inline where it is created.
 */
package com.dradario.familytracker.system;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class DisposableUtils {
    public static final Disposable disposeWith(Disposable $this$disposeWith, CompositeDisposable compositeDisposable) {
        compositeDisposable.add($this$disposeWith);
        return $this$disposeWith;
    }
}
