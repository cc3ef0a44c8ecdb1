package com.dradario.familytracker.di2;

import com.dradario.familytracker.screenlock.ScreenLocker;
import com.dradario.familytracker.screen.root.RootActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds a provider rather than the activity, so every get() asks for the current RootActivity.
 * Nothing is cached, and each call builds a new ScreenLocker.
 */
public final class ActivityAnalystFactory implements Factory<ScreenLocker> {

    private final Provider<RootActivity> activityProvider;

    public ActivityAnalystFactory(Provider<RootActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ScreenLocker get() {
        return provideActivityAnalyst(activityProvider.get());
    }

    public static ActivityAnalystFactory create(Provider<RootActivity> activityProvider) {
        return new ActivityAnalystFactory(activityProvider);
    }

    /**
     * The module method provideScreenLocker supplies the ScreenLocker; a null result
     * throws here.
     */
    public static ScreenLocker provideActivityAnalyst(RootActivity activity) {
        return Preconditions.checkNotNull(AppModule2.provideScreenLocker(activity), "Cannot return null from a non-@Nullable @Provides method");

    }
}
