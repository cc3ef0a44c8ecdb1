/*
 * Supplies InitableCommonEventsHandler for Dagger from the Application, an Analyst and a
 * PremiumStatusesUseCase. No module instance is held, because the handler is built by a static
 * AppModule2 method; the factory keeps only the three providers, and Java's left-to-right argument
 * evaluation asks them in the order application, analytics, then dataSource.
 */
package com.dradario.familytracker.di2;

import analytics.core.Analyst;
import android.app.Application;
import com.dradario.familytracker.analytics.InitableCommonEventsHandler;
import com.dradario.familytracker.purchases.usecase.PremiumStatusesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() pulls all three dependencies again and passes them to
 * AppModule2.provideCommonEventsHandler.
 */
public final class RepositoryFactory implements Factory<InitableCommonEventsHandler> {
    /**
     * Providers are read only inside get(), so constructing the factory triggers none of them.
     */
    private final Provider<Application> application;
    private final Provider<Analyst> analytics;
    private final Provider<PremiumStatusesUseCase> dataSource;

    @Override
    public InitableCommonEventsHandler get() {
        return provideRepository(application.get(), analytics.get(), dataSource.get());
    }

    public RepositoryFactory(Provider<Application> application, Provider<Analyst> analytics, Provider<PremiumStatusesUseCase> dataSource) {
        this.application = application;
        this.analytics = analytics;
        this.dataSource = dataSource;
    }

    public static RepositoryFactory create(Provider<Application> application, Provider<Analyst> analytics, Provider<PremiumStatusesUseCase> dataSource) {
        return new RepositoryFactory(application, analytics, dataSource);
    }

    /**
     * Static, so callers holding the three values can build a handler without a factory; a null
     * result throws NullPointerException with the message below.
     */
    public static InitableCommonEventsHandler provideRepository(Application application, Analyst analytics, PremiumStatusesUseCase dataSource) {
        return Preconditions.checkNotNull(AppModule2.provideCommonEventsHandler(application, analytics, dataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
