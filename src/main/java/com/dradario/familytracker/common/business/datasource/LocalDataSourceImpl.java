/*
 * Reads and writes one float in a private preferences file, with each read or write deferred until
 * subscription.
 */
package com.dradario.familytracker.common.business.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradario.familytracker.common.business.data.LocalDataSource;
import com.dradario.familytracker.promo.config.LocationPromoConfig;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the location updates' smallest displacement (metres) in the app's preferences, as the
 * splash saves it from the location feature; until then the feature's bundled default.
 */
public final class LocalDataSourceImpl implements LocalDataSource {
    private static final String PREFERENCES = "location_settings";
    private static final String KEY_SMALLEST_DISPLACEMENT = "smallest_displacement";
    private final SharedPreferences preferences;

    public LocalDataSourceImpl(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public Single<Float> getSavedValue() {
        // The default is taken from a new LocationPromoConfig built on every read, even when a
        // saved value exists, because Java evaluates the argument before getFloat looks up the
        // key. The default is never written back, so the key is stored only after saveValue.
        return Single.fromCallable(() -> preferences.getFloat(KEY_SMALLEST_DISPLACEMENT, new LocationPromoConfig().getSmallestDisplacement()));
    }

    @Override
    public Completable saveValue(float value) {
        return Completable.fromAction(() -> preferences.edit().putFloat(KEY_SMALLEST_DISPLACEMENT, value).apply());
    }
}
