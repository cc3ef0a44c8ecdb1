/*
 * Dagger factory that creates a new PhoneNumberFormatter on every get(), while the factory itself
 * is one shared, lazily built instance.
 */
package com.dradario.familytracker.invite.flow.di;

public final class InviteFlowProvider implements dagger.internal.Factory<PhoneNumberFormatter> {

  @Override public PhoneNumberFormatter get() {
    return provideInstance();
  }

  public static PhoneNumberFormatter provideInstance() {
    return new PhoneNumberFormatter();
  }

  public static InviteFlowProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class is initialized only on the first getInstance() call, and JVM class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final InviteFlowProvider INSTANCE = new InviteFlowProvider();
  }
}
