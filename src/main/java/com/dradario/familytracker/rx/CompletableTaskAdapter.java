package com.dradario.familytracker.rx;

import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Completes a Completable when a Play services Task succeeds, or fails it with the Task's error.
 * Nothing is signalled once the subscriber has disposed.
 */
public final class CompletableTaskAdapter {

    public static final Companion Companion = new Companion();

    private CompletableTaskAdapter() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final <T> void bind(CompletableEmitter emitter, Task<T> task) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            Intrinsics.checkParameterIsNotNull(task, "task");
            task.addOnSuccessListener(result -> {
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            });
            task.addOnFailureListener(e -> {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            });
        }
    }
}
