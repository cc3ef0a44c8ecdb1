/*
 * Starts a purchase by passing a product identifier, the purchase source and an optional placement
 * to the purchases repository. It returns the repository's Completable unchanged.
 * PurchaseProductArgs bundles these three values: sku and source are checked for null when the
 * args are built, while extra may be null.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseProductUseCase implements Function1<PurchaseProductUseCase.PurchaseProductArgs, Completable> {

    private final PurchasesRepository repository;

    public PurchaseProductUseCase(PurchasesRepository repository) {
        // A null repository fails at construction, not later on the first purchase.
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Completable invoke(PurchaseProductArgs args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        // No work is added here; error and completion behaviour come entirely from the
        // repository's purchase call.
        return repository.purchase(args.getSku(), args.getSource(), args.getExtra());
    }

    public static final class PurchaseProductArgs {

        private final String sku;
        private final PurchaseSource source;
        private final Placement extra;

        /**
         * Convenience form for callers without a placement; it forwards null as extra.
         */
        public PurchaseProductArgs(String sku, PurchaseSource source) {
            this(sku, source, null);
        }

        public PurchaseProductArgs(String sku, PurchaseSource source, Placement extra) {
            Intrinsics.checkParameterIsNotNull(sku, "sku");
            Intrinsics.checkParameterIsNotNull(source, "source");

            this.sku = sku;
            this.source = source;
            this.extra = extra;
        }

        public final Placement getExtra() {
            return extra;
        }

        public final String getSku() {
            return sku;
        }

        public final PurchaseSource getSource() {
            return source;
        }

    }

}
