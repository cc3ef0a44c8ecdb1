/*
 * Exposes the repository's purchase status stream unchanged; each invoke returns whatever
 * Observable observePurchaseStatus gives, with no extra operators.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import kotlin.jvm.functions.Function0;

public final class PurchaseStatusQuery implements Function0<io.reactivex.Observable<Boolean>> {

    private final PurchasesRepository repository;

    public PurchaseStatusQuery(PurchasesRepository repository) {
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<Boolean> invoke() {
        return repository.observePurchaseStatus();
    }
}
