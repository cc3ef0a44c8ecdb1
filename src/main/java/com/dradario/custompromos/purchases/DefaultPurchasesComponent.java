package com.dradario.custompromos.purchases;

import com.dradario.custompromos.purchases.parsing.PurchaseMapFinder;
import com.dradario.custompromos.purchases.parsing.PurchaseMapFinderImpl;
import com.dradario.custompromos.sdk.AppComponent;

import j.b.e0.i_2;
import j.b.q_2;

import java.util.Set;

public class DefaultPurchasesComponent implements PurchasesComponent {

    private AppComponent sdk;

    public DefaultPurchasesComponent(AppComponent sdk) {
        this.sdk = sdk;
    }

    @Override
    public AppComponent getAppComponent() {
        return sdk;
    }

    /**
     * Builds a new parser on each call, using the app component's logger.
     */
    @Override
    public PurchaseMapFinder getParser() {
        return new PurchaseMapFinderImpl(getAppComponent().getLogger());
    }

    /**
     * Returns the app component's provider itself. PurchasesModule compares it by identity with
     * DEFAULT_FILTER.
     */
    @Override
    public i_2<Set<PurchaseEntry>, q_2<Set<String>>> getFilter() {
        return getAppComponent().getPurchasedProvider();
    }
}
