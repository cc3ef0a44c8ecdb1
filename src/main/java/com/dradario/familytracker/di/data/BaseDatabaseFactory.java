/*
 * Asks the shared data-source module for a MapTypeLocalDataSource built from the Context, and
 * throws NullPointerException if the module returns null.
 */
package com.dradario.familytracker.di.data;

import android.content.Context;
import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;
import dagger.internal.Preconditions;

public final class BaseDatabaseFactory {
  public static MapTypeLocalDataSource provideBaseDatabase(Context context) {
    return Preconditions.checkNotNull(DataSourceModule.instance.provideMapTypeLocalSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
