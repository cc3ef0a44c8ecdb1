package com.dradario.custompromos.purchases;

import com.dradario.custompromos.purchases.parsing.PurchaseMapFinder;
import com.dradario.custompromos.sdk.AppComponentProvider;

import j.b.e0.i_2;
import j.b.q_2;

import java.util.Set;

public interface PurchasesComponent extends AppComponentProvider {

    PurchaseMapFinder getParser();

    /**
     * Turns declared purchase entries into the source whose sets PurchasesModule caches as
     * purchased items.
     */
    i_2<Set<PurchaseEntry>, q_2<Set<String>>> getFilter();
}
