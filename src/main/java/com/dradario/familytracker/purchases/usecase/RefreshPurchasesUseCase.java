/*
 * Refreshes purchases through the repository, but bounds the wait and hides failure from callers.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class RefreshPurchasesUseCase implements Function0<Completable> {

    private final PurchasesRepository purchasesRepository;

    public RefreshPurchasesUseCase(PurchasesRepository purchasesRepository) {
        Intrinsics.checkParameterIsNotNull(purchasesRepository, "purchasesRepository");
        this.purchasesRepository = purchasesRepository;
    }

    @Override
    public Completable invoke() {
        // If the refresh does not finish within 5 seconds, timeout signals an error and disposes
        // the refresh. onErrorComplete then turns that error, or any refresh error, into normal
        // completion, so subscribers never receive onError.
        final Completable completable = purchasesRepository.refresh()
               .timeout(5, TimeUnit.SECONDS)
               .onErrorComplete();
        Intrinsics.checkExpressionValueIsNotNull(completable, "purchasesRepository.refr…       .onErrorComplete()");
        return completable;
    }

}
