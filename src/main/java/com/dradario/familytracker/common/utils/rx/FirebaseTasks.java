package com.dradario.familytracker.common.utils.rx;

import com.google.android.gms.tasks.Task;

import io.reactivex.MaybeEmitter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges a Play services / Firebase Task into Rx: its result ends a Maybe (a null result
 * completes it empty), its failure fails it. Nothing is signalled once the subscriber has disposed.
 */
public final class FirebaseTasks {

    private FirebaseTasks() {
    }

    public static <T> void emitTaskResult(MaybeEmitter<T> emitter, Task<T> task) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        Intrinsics.checkParameterIsNotNull(task, "task");
        task.addOnSuccessListener(result -> {
            if (emitter.isDisposed()) {
                return;
            }
            if (result == null) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(result);
            }
        });
        task.addOnFailureListener(e -> {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        });
    }
}
