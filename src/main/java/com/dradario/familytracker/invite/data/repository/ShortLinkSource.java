/*
 * Adapts the short-link Task into a Maybe source. Each subscription hands the emitter and the
 * stored task to FirebaseTasks.emitResult, which maps the task's outcome onto the Maybe.
 */
package com.dradario.familytracker.invite.data.repository;

import com.dradario.familytracker.common.rx.firebase.FirebaseTasks;

import com.google.android.gms.tasks.Task;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class ShortLinkSource<T> implements MaybeOnSubscribe<T> {

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        FirebaseTasks.emitResult(emitter, task);
    }

    ShortLinkSource(Task task) {
        this.task = task;
    }

    /**
     * Set once at construction; every subscription observes this same short-link task.
     */
    final Task task;
}
