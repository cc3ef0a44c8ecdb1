/*
 * Supplies the friends ScreenFactory from the static NavigationModule.provideFriendsScreenFactory,
 * so the factory holds no module instance and create takes no arguments. Each get calls that
 * method again, and a null result throws NullPointerException instead of reaching the graph.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.navigation2.ScreenFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideFriendsScreenFactoryFactory implements Factory<ScreenFactory> {
  public NavigationModule_ProvideFriendsScreenFactoryFactory() {
  }

  @Override
  public ScreenFactory get() {
    return provideFriendsScreenFactory();
  }

  public static NavigationModule_ProvideFriendsScreenFactoryFactory create() {
    return new NavigationModule_ProvideFriendsScreenFactoryFactory();
  }

  public static ScreenFactory provideFriendsScreenFactory() {
    return Preconditions.checkNotNull(NavigationModule.provideFriendsScreenFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
