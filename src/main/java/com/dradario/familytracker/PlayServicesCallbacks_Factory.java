package com.dradario.familytracker;

import dagger.internal.Factory;

public final class PlayServicesCallbacks_Factory implements Factory<PlayServicesCallbacks> {
  public PlayServicesCallbacks_Factory() {
  }

  @Override
  public PlayServicesCallbacks get() {
    return newInstance();
  }

  public static PlayServicesCallbacks_Factory create() {
    return new PlayServicesCallbacks_Factory();
  }

  public static PlayServicesCallbacks newInstance() {
    return new PlayServicesCallbacks();
  }
}
