package com.dradario.familytracker.common.business.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradario.familytracker.common.business.data.LocalDataSource;
import com.dradario.familytracker.promo.config.LocationPromoConfig;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * The smallest displacement of the location feature, cached in shared preferences by the splash
 * for the location worker; the feature's own default until one is saved.
 */
public final class LocalDataSourceImpl implements LocalDataSource {
    private static final String PREFS = "location_settings";
    private static final String KEY = "smallest_displacement";

    private final SharedPreferences preferences;

    public LocalDataSourceImpl(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public Single<Float> getSavedValue() {
        return Single.fromCallable(() -> preferences.getFloat(KEY, new LocationPromoConfig().getSmallestDisplacement()));
    }

    @Override
    public Completable saveValue(float value) {
        return Completable.fromAction(() -> preferences.edit().putFloat(KEY, value).apply());
    }
}
