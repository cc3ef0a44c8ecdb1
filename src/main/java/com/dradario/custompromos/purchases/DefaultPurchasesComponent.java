/*
 * Supplies PurchasesModule with collaborators, all taken from the wrapped AppComponent. These are
 * a purchase parser built with the app logger, and the purchased-items filter the app component
 * provides.
 */
package com.dradario.custompromos.purchases;

import com.dradario.custompromos.purchases.parsing.PurchaseMapFinder;
import com.dradario.custompromos.purchases.parsing.PurchaseMapFinderImpl;
import com.dradario.custompromos.sdk.AppComponent;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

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

    @Override
    public PurchaseMapFinder getParser() {
        // Builds a new parser on every call instead of reusing one.
        return new PurchaseMapFinderImpl(getAppComponent().getLogger());
    }

    @Override
    public Function<Set<PurchaseEntry>, Observable<Set<String>>> getFilter() {
        return getAppComponent().getPurchasedProvider();
    }
}
