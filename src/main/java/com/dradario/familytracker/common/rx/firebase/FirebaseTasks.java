/*
 * Static helper, never instantiated, that forwards a Play services task's outcome to a Maybe
 * emitter.
 */
package com.dradario.familytracker.common.rx.firebase;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.MaybeEmitter;

/**
 * Hands a Play services task's outcome to a Maybe: its result (none when null) or its failure.
 */
public final class FirebaseTasks {

    private FirebaseTasks() {
    }

    public static <T> void emitResult(final MaybeEmitter<T> emitter, Task<T> task) {
        task.addOnSuccessListener(new OnSuccessListener<T>() {
            @Override
            public void onSuccess(T result) {
                // RxJava 2 forbids emitting null, so a null result completes the Maybe empty
                // instead.
                if (result != null) {
                    emitter.onSuccess(result);
                } else {
                    emitter.onComplete();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Listeners added without an executor run on the main thread, so the emitter is
                // signalled there.
                emitter.onError(e);
            }
        });
    }
}
