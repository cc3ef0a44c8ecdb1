/*
 * Stores the map type under one key in a private preferences file. Each method defers its work
 * until subscription, and clearing the key brings get back to the default.
 */
package com.dradario.familytracker.location.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * The chosen map type in shared preferences; the normal map (1) until one is chosen.
 */
public final class PrefMapTypeLocalDataSource implements MapTypeLocalDataSource {
    /**
     * The file and the key share one name; changing either loses the type saved before.
     */
    private static final String PREFS = "map_type";
    private static final String KEY = "map_type";
    private static final int MAP_TYPE_NORMAL = 1;

    private final SharedPreferences preferences;

    public PrefMapTypeLocalDataSource(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public Single<Integer> get() {
        // Read at subscription time, not when get() is called, so a later subscriber sees the
        // latest saved value.
        return Single.fromCallable(() -> preferences.getInt(KEY, MAP_TYPE_NORMAL));
    }

    @Override
    public Single<Integer> saveMapType(int type) {
        return Single.fromCallable(() -> {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a get right after sees the new type; any int is stored, with no range
            // check.
            preferences.edit().putInt(KEY, type).apply();
            return type;
        });
    }

    @Override
    public Completable clearMapType() {
        // With the key gone, get returns MAP_TYPE_NORMAL again.
        return Completable.fromAction(() -> preferences.edit().remove(KEY).apply());
    }
}
