/*
 * Dependencies PurchasesModule needs beyond the app component: a parser for declared purchases and
 * a filter that yields purchased ids.
 */
package com.dradario.custompromos.purchases;

import com.dradario.custompromos.purchases.parsing.PurchaseMapFinder;
import com.dradario.custompromos.sdk.AppComponentProvider;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.Set;

public interface PurchasesComponent extends AppComponentProvider {

    PurchaseMapFinder getParser();

    Function<Set<PurchaseEntry>, Observable<Set<String>>> getFilter();
}
