/*
 * Links the ActivityIntentHolder type that NavigatorFactory produces from a RootActivity to the
 * IntentHolder type; no module instance is held, because AppModule2.provideLocationIntentHolder is
 * called statically.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.invite.data.repository.ActivityIntentHolder;
import com.dradario.familytracker.invite.data.repository.IntentHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Turns an ActivityIntentHolder into an IntentHolder through
 * AppModule2.provideLocationIntentHolder; the holder is fetched from the provider on every
 * get().
 */
public final class PresenterFactory implements Factory<IntentHolder> {
    /**
     * Read only in get(), so creating the factory does not build a holder.
     */
    private final Provider<ActivityIntentHolder> provider;

    @Override
    public IntentHolder get() {
        return providePresenter(provider.get());
    }

    public PresenterFactory(Provider<ActivityIntentHolder> provider) {
        this.provider = provider;
    }

    public static PresenterFactory create(Provider<ActivityIntentHolder> provider) {
        return new PresenterFactory(provider);
    }

    /**
     * A null from AppModule2 throws NullPointerException with the message below.
     */
    public static IntentHolder providePresenter(ActivityIntentHolder provider) {
        return Preconditions.checkNotNull(AppModule2.provideLocationIntentHolder(provider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
