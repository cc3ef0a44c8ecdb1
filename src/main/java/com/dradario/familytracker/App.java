/*
 * Starts the application by creating the analytics client and running the base start-up. Then,
 * only when AppMetricaKt.shouldInitialize allows it, it builds the Dagger graph and installs the
 * global Rx error handler. The analytics client is created first because it is passed into
 * AnalyticsModule inside that graph.
 */
package com.dradario.familytracker;

import com.dradario.analytics.appmetrica.AppMetricaAnalyst;
import com.dradario.analytics.appmetrica.AppMetricaKt;
import com.dradario.familytracker.rx.RxErrorHelper;
import com.dradario.familytracker.di.AppComponent;
import com.dradario.familytracker.di.AppInjector;
import com.dradario.familytracker.di.DaggerAppComponent;
import com.dradario.familytracker.di.InjectorInitializer;
import com.dradario.familytracker.di.RootActivityInjector;
import com.dradario.familytracker.di2.AnalyticsModule;
import com.dradario.familytracker.di2.AppModule2;
import com.harmonybit.family.gps.tracker.locator.R;

public final class App extends BaseApp {

    @Override
    public void onCreate() {
        final AppMetricaAnalyst appmetricaAnalyst = new AppMetricaAnalyst(this, getString(R.string.appmetrica_api_key));

        super.onCreate();

        // When this returns false the method ends here, so neither the dependency graph nor the Rx
        // error handler is set up for this process.
        final boolean startService = AppMetricaKt.shouldInitialize(this, null, 1, null);
        if (!startService) {
            return;
        }

        initDagger(appmetricaAnalyst);

        RxErrorHelper.INSTANCE.setupGlobalErrorHandler();
    }

    private void initDagger(AppMetricaAnalyst appmetricaAnalyst) {
        InjectorInitializer.INSTANCE.init(this);
        AppInjector.Companion injector = AppInjector.Companion;
        AppComponent.Builder builder = DaggerAppComponent.builder();

        builder.application(this);
        builder.appModule(new AppModule2(this));
        builder.analyticsModule(new AnalyticsModule(appmetricaAnalyst));
        AppComponent component = builder.build();

        injector.init(component);
        // Reads the component back through AppInjector, which works only because init ran on the
        // line above; that instance is what RootActivityInjector receives.
        component = AppInjector.Companion.getInstance().getComponent();
        RootActivityInjector.Companion.init(component);
    }
}
