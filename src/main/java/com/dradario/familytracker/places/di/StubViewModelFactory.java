/*
 * Supplies the ViewModel from PlacesModule.stubViewModel, which takes no inputs; get() and the
 * static provide both call the module and reject null.
 */
package com.dradario.familytracker.places.di;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PlacesModule.stubViewModel; it needs nothing, so one instance serves all.
 */
public final class StubViewModelFactory implements Factory<ViewModel> {

  @Override
  public ViewModel get() {
    return provide();
  }

  public static StubViewModelFactory create() {
    // Returns the one shared factory; the JVM initializes the holder class once, on its first
    // access, so the instance is created only when it is first asked for.
    return InstanceHolder.INSTANCE;
  }

  public static ViewModel provide() {
    return Preconditions.checkNotNull(PlacesModule.INSTANCE.stubViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final StubViewModelFactory INSTANCE = new StubViewModelFactory();
  }
}
