/*
 * Stores one boolean in a private preferences file. Each operation is deferred until subscription,
 * so nothing is read or written unless the returned Completable or Single is subscribed.
 */
package com.dradario.familytracker.business.profile.data.local.source;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradario.familytracker.business.profile.data.local.datasource.ProfileCacheDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps in the app's preferences whether the allow-location screen has been shown
 * (ProfileLocalRepository's flag): save() sets it, clear() removes it.
 */
public final class ProfileCacheDataSourceImpl implements ProfileCacheDataSource {
    private static final String PREFERENCES = "profile_cache";
    private static final String KEY_ALLOW_ACCESS_LOCATION_SHOWN = "allow_access_location_shown";

    private final SharedPreferences preferences;

    public ProfileCacheDataSourceImpl(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public Completable save() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a hasInCache made right after completion already reads true.
        return Completable.fromAction(() -> preferences.edit().putBoolean(KEY_ALLOW_ACCESS_LOCATION_SHOWN, true).apply());
    }

    @Override
    public Completable clear() {
        return Completable.fromAction(() -> preferences.edit().remove(KEY_ALLOW_ACCESS_LOCATION_SHOWN).apply());
    }

    @Override
    public Single<Boolean> hasInCache() {
        // An absent key reads as false, so after clear() the answer is the same as on a fresh
        // install.
        return Single.fromCallable(() -> preferences.getBoolean(KEY_ALLOW_ACCESS_LOCATION_SHOWN, false));
    }
}
