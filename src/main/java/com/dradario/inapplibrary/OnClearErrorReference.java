/*
 * Wraps ClearingListener.onClearError as a two-argument Kotlin function that BasePurchaser passes
 * to the resolver's clearProduct as its error callback. invoke casts the arguments to IaProduct
 * and Throwable, null-checks both and forwards them to the bound listener, which routes the error
 * to the purchaser's init-failure path. A wrongly typed argument fails the cast before the
 * listener is reached.
 */
package com.dradario.inapplibrary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class OnClearErrorReference extends FunctionReference implements Function2 {
    OnClearErrorReference(ClearingListener clearingListener) {
        super(2, clearingListener);
    }

    @Override
    public final String getName() {
        return "onClearError";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ClearingListener.class);
    }

    @Override
    public final String getSignature() {
        return "onClearError(Lcom/dradario/inapplibrary/IaProduct;Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        onClearError2((IaProduct) obj, (Throwable) obj2);
        return Unit.INSTANCE;
    }

    public final void onClearError2(IaProduct p1, Throwable p2) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        ((ClearingListener) this.receiver).onClearError(p1, p2);
    }
}
