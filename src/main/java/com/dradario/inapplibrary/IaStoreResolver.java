package com.dradario.inapplibrary;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A store as the purchaser sees it: connected with the products, it answers their store data by SKU,
 * buys them and clears (consumes) them.
 */
public interface IaStoreResolver extends IaPurchaseHandler {
    void init(List<IaProduct> products, Function0<Unit> onInited, Function1<? super Throwable, Unit> onError);

    void clearAll(ConsumeCallback callback);

    void clearProduct(IaProduct product, Function1<? super IaProduct, Unit> onCleared,
            Function2<? super IaProduct, ? super Throwable, Unit> onError);

    String getTitle(String sku);

    long getPriceMicros(String sku);

    String getCurrency(String sku);

    boolean isBought(IaProduct product);

    IaProduct.Type getType(String sku);

    String getDescription(String sku);

    String getPriceText(String sku);

    void updateProduct(IaProduct product);
}
