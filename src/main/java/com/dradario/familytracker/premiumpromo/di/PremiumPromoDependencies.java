/*
 * Lists every object the premium promo component needs from outside. The generated component calls
 * these getters only when a provider resolves them, and rejects a null return from each.
 */
package com.dradario.familytracker.premiumpromo.di;

import analytics.core.Analyst;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

public interface PremiumPromoDependencies {

    ScreenRouter getAppRouter();

    RemoteConfig getNetwork();

    Analyst getAnalyst();

    NetworkStateChecker getAppConfig();

    PurchaseAnalytics getPurchaseAnalytics();

    /**
     * Supplies the PurchasesRepository that both purchase use cases are built from.
     */
    PurchasesRepository getOnboardingPurchaseUseCase();

    ProductPurchaser getLoadingState();
}
