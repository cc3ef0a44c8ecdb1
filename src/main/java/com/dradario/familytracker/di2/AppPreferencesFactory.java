/*
 * Static helper that gets a BatteryRepository from DataSourceModule.provideAppSettings and throws
 * if it is null. The class is abstract, so the helper is called statically.
 */
package com.dradario.familytracker.di2;

import android.content.Context;

import com.dradario.familytracker.business.map.data.repository.BatteryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppPreferencesFactory implements Factory<BatteryRepository> {
    public static BatteryRepository provideAppSettings(DataSourceModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideAppSettings(context), "Cannot return null from a non-@Nullable @Provides method");

    }
}
