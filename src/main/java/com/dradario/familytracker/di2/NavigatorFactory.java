/*
 * Supplies ActivityIntentHolder for Dagger from a RootActivity: get() pulls the activity from its
 * provider and passes it through provideNavigator to the static AppModule2.provideIntentProvider.
 * No module instance is held, since that module method is called statically.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.invite.data.repository.ActivityIntentHolder;
import com.dradario.familytracker.screen.root.RootActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigatorFactory implements Factory<ActivityIntentHolder> {
    private final Provider<RootActivity> activity;

    @Override
    public ActivityIntentHolder get() {
        return provideNavigator(activity.get());
    }

    public NavigatorFactory(Provider<RootActivity> activity) {
        this.activity = activity;
    }

    public static NavigatorFactory create(Provider<RootActivity> activity) {
        return new NavigatorFactory(activity);
    }

    /**
     * A null from AppModule2 throws NullPointerException.
     */
    public static ActivityIntentHolder provideNavigator(RootActivity activity) {
        return Preconditions.checkNotNull(AppModule2.provideIntentProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
