/*
 * Declares what the premium promo graph exposes: a view model factory and the PurchaseAnalytics
 * supplied by its dependencies.
 */
package com.dradario.familytracker.premiumpromo.di;

import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.analytics2.PurchaseAnalytics;

public interface PremiumPromoComponent {
    ViewModelProvider.Factory getViewModelFactory();
    PurchaseAnalytics getPurchaseAnalytics();
}
