/*
 * Holds the construction logic for the premium promo graph. One method assembles the
 * PremiumPromoViewModel from its collaborators and the other builds PremiumPromoAnalytics. Callers
 * reach it through the INSTANCE singleton, and both methods return a new object on each call.
 */
package com.dradario.familytracker.premiumpromo.di;

import androidx.lifecycle.ViewModel;

import analytics.core.Analyst;
import com.dradario.familytracker.purchases.usecase.PurchaseProductUseCase;
import com.dradario.familytracker.purchases.usecase.PurchaseStatusQuery;
import com.dradario.familytracker.purchases.usecase.PurchaserStatusQuery;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.common.business.usecase.EnsureNetworkConnectionUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.error.DefaultErrorHandler;
import com.dradario.familytracker.premiumpromo.analytics.PremiumPromoAnalytics;
import com.dradario.familytracker.feature.premiumpromo.presentation.PremiumPromoViewModel;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

public final class PremiumPromoModule {
    /**
     * The private constructor leaves this as the only instance, and the generated factories call
     * through it.
     */
    public static final PremiumPromoModule INSTANCE = new PremiumPromoModule();

    private PremiumPromoModule() {
    }

    public final ViewModel providePremiumPromoViewModel(
        ScreenRouter appRouter,
        RemoteConfig remoteConfig,
        PurchaseProductUseCase purchaseProductUseCase,
        EnsureNetworkConnectionUseCase ensureNetworkConnectionUseCase,
        PurchaseStatusQuery purchaseLoadingUseCase,
        PurchaserStatusQuery observePurchaserReinitializingUseCase,
        PremiumPromoAnalytics premiumPromoAnalytics
    ) {
        // Returned as the ViewModel base type so it fits the component's map of view model
        // providers.
        return new PremiumPromoViewModel(
            appRouter,
            remoteConfig,
            purchaseProductUseCase,
            ensureNetworkConnectionUseCase,
            purchaseLoadingUseCase,
            observePurchaserReinitializingUseCase,
            new DefaultErrorHandler(),
            premiumPromoAnalytics);
    }

    public final PremiumPromoAnalytics providePremiumPromoAnalytics(Analyst analyst, PurchaseAnalytics purchaseAnalytics) {
        // The constructor takes purchaseAnalytics first, so the parameters are passed in reverse
        // order.
        return new PremiumPromoAnalytics(purchaseAnalytics, analyst);
    }
}
