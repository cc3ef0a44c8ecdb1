/*
 * Supplies a ProductPurchaser built by a PurchaseModule instance that the factory holds, rather
 * than by the static TrackerModule instance. get() resolves the Application, PurchaseEventSink and
 * PurchaseAnalytics providers in that order. It then passes them with the module to the static
 * proxy, which calls createPurchaser and throws NullPointerException on a null result.
 */
package com.dradario.familytracker.di.data;

import android.app.Application;

import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.inapplibrary.analytics.PurchaseEventSink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class contains static factory methods to create instances of {@code ProductPurchaser}.
 */
public final class BillingManagerFactory implements Factory<ProductPurchaser> {
    /**
     * Module whose createPurchaser does the construction; it is fixed when the factory is made and
     * reused on every get().
     */
    private final PurchaseModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<PurchaseEventSink> inAppProvider;
    private final Provider<PurchaseAnalytics> billingProvider;

    public BillingManagerFactory(PurchaseModule module,
                                  Provider<Application> applicationProvider,
                                  Provider<PurchaseEventSink> inAppProvider,
                                  Provider<PurchaseAnalytics> billingProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.inAppProvider = inAppProvider;
        this.billingProvider = billingProvider;
    }

    /**
     * The sink comes from inAppProvider and the analytics from billingProvider, and they reach
     * createPurchaser in the order application, sink, analytics.
     */
    public static ProductPurchaser proxyProvideBillingManager(PurchaseModule module,
                                                                    Application application,
                                                                    PurchaseEventSink purchaseEventSink,
                                                                    PurchaseAnalytics purchaseAnalytics) {
        return Preconditions.checkNotNull(module.createPurchaser(application, purchaseEventSink, purchaseAnalytics),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BillingManagerFactory create(PurchaseModule module,
                                                     Provider<Application> applicationProvider,
                                                     Provider<PurchaseEventSink> inAppProvider,
                                                     Provider<PurchaseAnalytics> billingProvider) {
        return new BillingManagerFactory(module, applicationProvider, inAppProvider, billingProvider);
    }

    @Override
    public ProductPurchaser get() {
        // A null module passed to create only surfaces here, as a NullPointerException when
        // module.createPurchaser is called.
        return proxyProvideBillingManager(module, applicationProvider.get(), inAppProvider.get(), billingProvider.get());
    }
}
