package com.dradario.familytracker.invite.data.repository;

import com.dradario.familytracker.common.rx.firebase.FirebaseTasks;

import h.d.b.c.f.k_2;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a task created before subscription; every subscriber reads that same task, never a new
 * one.
 */
final class ShortLinkSource<T> implements MaybeOnSubscribe<T> {

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        FirebaseTasks.emitResult(emitter, task);
    }

    ShortLinkSource(k_2 task) {
        this.task = task;
    }

    final k_2 task;
}
