/*
 * Supplies the InviteScreenProvider returned by the static
 * NavigationModule.provideInviteScreenProvider; get() only delegates to provideCache, which throws
 * NullPointerException if the module returns null.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.invite.navigation.InviteScreenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<InviteScreenProvider> {
    @Override
    public InviteScreenProvider get() {
        return provideCache();
    }

    public static CacheFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built the first time create() touches this class, and class
     * initialization keeps it to one instance.
     */
    private final static class InstanceHolder {
        private final static CacheFactory INSTANCE = new CacheFactory();
    }

    public static InviteScreenProvider provideCache() {
        return Preconditions.checkNotNull(NavigationModule.provideInviteScreenProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
