/*
 * Stores two booleans under separate keys in a private preferences file. Every public method goes
 * through the put and read helpers and differs only in the key and value it passes. Nothing runs
 * until the returned Completable or Single is subscribed.
 */
package com.dradario.familytracker.business.profile.data.local.source;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradario.familytracker.business.profile.data.local.datasource.ProfilePreferencesDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the user's progress in the app's preferences, as ProfileProgressRepository reads it: the
 * onboarding flag (updatePremiumStatus/getPremiumStatus, save() sets it, hasInCache() reads it) and
 * the map tutorial flag (clear() sets it, observeHasProfile() reads it).
 */
public final class ProfilePreferencesDataSourceImpl implements ProfilePreferencesDataSource {
    private static final String PREFERENCES = "profile_progress";
    private static final String KEY_ONBOARDING_PASSED = "onboarding_passed";
    private static final String KEY_TUTORIAL_PASSED = "tutorial_passed";

    private final SharedPreferences preferences;

    public ProfilePreferencesDataSourceImpl(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * apply makes the new value visible to later reads at once, while the disk write happens in
     * the background.
     */
    private Completable put(String key, boolean value) {
        return Completable.fromAction(() -> preferences.edit().putBoolean(key, value).apply());
    }

    private Single<Boolean> read(String key) {
        // A key never written reads as false, so every query answers false before any save() or
        // clear().
        return Single.fromCallable(() -> preferences.getBoolean(key, false));
    }

    @Override
    public Completable save() {
        return put(KEY_ONBOARDING_PASSED, true);
    }

    @Override
    public Completable clear() {
        return put(KEY_TUTORIAL_PASSED, true);
    }

    @Override
    public Single<Boolean> hasInCache() {
        return read(KEY_ONBOARDING_PASSED);
    }

    @Override
    public Single<Boolean> observeHasProfile() {
        return read(KEY_TUTORIAL_PASSED);
    }

    @Override
    public Completable updatePremiumStatus(boolean isPremium) {
        // Writes the value as given, so passing false resets the key that save() sets to true;
        // hasInCache and getPremiumStatus then both read false.
        return put(KEY_ONBOARDING_PASSED, isPremium);
    }

    @Override
    public Single<Boolean> getPremiumStatus() {
        return read(KEY_ONBOARDING_PASSED);
    }
}
