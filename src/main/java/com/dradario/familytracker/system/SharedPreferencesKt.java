/*
 * Wraps SharedPreferences writes in lazy Completables. Each typed method builds an editor action
 * that puts one key, and editValue turns that action into a Completable that commits on
 * subscription.
 */
package com.dradario.familytracker.system;

import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SharedPreferencesKt {
    /**
     * Nothing is written until the returned Completable is subscribed.
     */
    public static final Completable editInt(SharedPreferences $this$editInt, final String key, final int value) {
        Function1<SharedPreferences.Editor, Unit> action = editor -> {
            editor.putInt(key, value);
            return Unit.INSTANCE;
        };
        return editValue($this$editInt, action);
    }

    public static final Completable editFloat(SharedPreferences $this$editFloat, final String key, final float value) {
        Function1<SharedPreferences.Editor, Unit> action = editor -> {
            editor.putFloat(key, value);
            return Unit.INSTANCE;
        };
        return editValue($this$editFloat, action);
    }

    public static final Completable editBoolean(SharedPreferences $this$editBoolean, final String key, final boolean value) {
        Function1<SharedPreferences.Editor, Unit> action = editor -> {
            editor.putBoolean(key, value);
            return Unit.INSTANCE;
        };
        return editValue($this$editBoolean, action);
    }

    // Applies the edit and commits it synchronously on the scheduler the completable is subscribed on.
    private static final Completable editValue(SharedPreferences $this$editValue, Function1<? super SharedPreferences.Editor, Unit> action) {
        // fromAction defers the edit, so every subscription opens a new editor and commits again.
        Completable completable = Completable.fromAction(() -> {
            SharedPreferences.Editor editor = $this$editValue.edit();
            action.invoke(editor);
            editor.commit();
        }).subscribeOn(Schedulers.io());
        return completable;
    }
}
