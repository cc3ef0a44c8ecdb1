/*
 * Adapts a Play services Task into a Maybe source. On each subscription it hands the emitter and
 * the stored task to FirebaseTasks.emitResult, which maps the task's outcome onto the Maybe.
 */
package com.dradario.familytracker.invite.data.repository;

import com.dradario.familytracker.common.rx.firebase.FirebaseTasks;

import com.google.android.gms.tasks.Task;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class DynamicLinkSource<T> implements MaybeOnSubscribe<T> {

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        FirebaseTasks.emitResult(emitter, task);
    }

    DynamicLinkSource(Task task) {
        this.task = task;
    }

    /**
     * Set once at construction; every subscription to the Maybe observes this same task.
     */
    final Task task;
}
