package com.dradario.familytracker.billing.key;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.inapplibrary.IaProduct;

import io.reactivex.SingleEmitter;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0004\u0018\0 \f2\u00020\u0001:\u0001\fB\u0015\b\u0002\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\u0010\u0005J\u000e\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tJ\u000e\u0010\n\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\u0004R\u0014\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r"}, d2 = {"Lcom/dradario/familytracker/business/purchases/data/purchaser/PurchaseProductAdapter;", "", "emitter", "Lio/reactivex/SingleEmitter;", "Lcom/dradario/inapplibrary/IaProduct;", "(Lio/reactivex/SingleEmitter;)V", "onError", "", "throwable", "", "onSuccess", "product", "Companion", "business-purchases_release"}, mv = {1, 1, 16})
public final class PurchaseEmitterAdapter {
    public static final Factory factory = new Factory(null);
    private final SingleEmitter<IaProduct> emitter;

    @Metadata(d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J6\u0010\u0003\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000f\u00a8\u0006\u0010"}, d2 = {"Lcom/dradario/familytracker/business/purchases/data/purchaser/PurchaseProductAdapter$Companion;", "", "()V", "purchase", "", "emitter", "Lio/reactivex/SingleEmitter;", "Lcom/dradario/inapplibrary/IaProduct;", "purchaser", "Lcom/dradario/familytracker/business/purchases/data/purchaser/Purchaser;", "sku", "", "source", "Lcom/dradario/familytracker/common/analytics/PurchaseSource;", "placement", "Lcom/dradario/familytracker/common/analytics/Placement;", "business-purchases_release"}, mv = {1, 1, 16})
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void purchase(SingleEmitter<IaProduct> emitter, ProductPurchaser purchaser, String sku, PurchaseSource source, Placement placement) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            Intrinsics.checkParameterIsNotNull(purchaser, "purchaser");
            Intrinsics.checkParameterIsNotNull(sku, "sku");
            Intrinsics.checkParameterIsNotNull(source, "source");
            PurchaseEmitterAdapter adapter = new PurchaseEmitterAdapter(emitter, null);
            purchaser.purchase(sku, source, placement, product -> {
                adapter.onProduct(product);
                return Unit.INSTANCE;
            }, throwable -> {
                adapter.onError(throwable);
                return Unit.INSTANCE;
            });
        }
    }

    private PurchaseEmitterAdapter(SingleEmitter<IaProduct> emitter) {
        this.emitter = emitter;
    }

    public PurchaseEmitterAdapter(SingleEmitter emitter, DefaultConstructorMarker defaultConstructorMarker) {
        this(emitter);
    }

    public final void onProduct(IaProduct product) {
        Intrinsics.checkParameterIsNotNull(product, "product");
        if (!this.emitter.isDisposed()) {
            this.emitter.onSuccess(product);
        }
    }

    public final void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        if (!this.emitter.isDisposed()) {
            this.emitter.onError(throwable);
        }
    }
}
