/*
 * Wraps ClearingListener.onCleared as a one-argument Kotlin function that BasePurchaser passes to
 * the resolver's clearProduct as the success callback. invoke casts its argument to IaProduct,
 * null-checks it, forwards it to the bound listener and returns Unit. getName, getOwner and
 * getSignature describe that target method.
 */
package com.dradario.inapplibrary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class OnClearedReference extends FunctionReference implements Function1 {
    OnClearedReference(ClearingListener c) {
        super(1, c);
    }

    @Override
    public final String getName() {
        return "onCleared";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ClearingListener.class);
    }

    @Override
    public final String getSignature() {
        return "onCleared(Lcom/dradario/inapplibrary/IaProduct;)V";
    }

    @Override
    public Object invoke(Object obj) {
        onCleared2((IaProduct) obj);
        return Unit.INSTANCE;
    }

    public final void onCleared2(IaProduct p) {
        Intrinsics.checkParameterIsNotNull(p, "p1");
        ((ClearingListener) this.receiver).onCleared(p);
    }
}
