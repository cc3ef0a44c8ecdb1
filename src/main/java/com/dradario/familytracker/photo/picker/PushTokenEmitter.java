/*
 * Bridges a Play services Task into a Maybe: each subscription passes its emitter and the stored
 * task to FirebaseTasks.emitTaskResult, which decides what gets emitted.
 */
package com.dradario.familytracker.photo.picker;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import com.dradario.familytracker.common.utils.rx.FirebaseTasks;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class PushTokenEmitter<T> implements MaybeOnSubscribe<InstanceIdResult> {
    /**
     * One task is shared by every subscription, and subscribing never starts a new request.
     */
    final Task instanceIdResult;

    PushTokenEmitter(Task task) {
        this.instanceIdResult = task;
    }

    @Override
    public final void subscribe(MaybeEmitter<InstanceIdResult> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        FirebaseTasks.emitTaskResult(emitter, this.instanceIdResult);
    }
}
