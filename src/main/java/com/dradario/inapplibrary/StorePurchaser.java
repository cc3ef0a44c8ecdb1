/*
 * BasePurchaser restricted to an AndroidStoreResolver. It adds no behaviour, so store init,
 * pending-cancel handling and buying all run in the base class. The parameter checks here run only
 * after super has already checked the same arguments and started store initialisation.
 */
package com.dradario.inapplibrary;

import java.util.List;

import com.dradario.inapplibrary.analytics.PurchaseEventSink;
import kotlin.jvm.internal.Intrinsics;

public final class StorePurchaser<T extends AndroidStoreResolver> extends BasePurchaser<T> {
    public StorePurchaser(ICancelStorage cancelStorage, T androidStoreResolver, List<IaProduct> products, RestoreCallback purchaserInitListener, PurchaseEventSink inappLogger) {
        super(cancelStorage, androidStoreResolver, products, purchaserInitListener, inappLogger);
        Intrinsics.checkParameterIsNotNull(cancelStorage, "cancelStorage");
        Intrinsics.checkParameterIsNotNull(androidStoreResolver, "androidStoreResolver");
        Intrinsics.checkParameterIsNotNull(products, "products");
        Intrinsics.checkParameterIsNotNull(purchaserInitListener, "purchaserInitListener");
        Intrinsics.checkParameterIsNotNull(inappLogger, "inappLogger");
    }
}
