/*
 * RxJava error callback for the HTML banner download: it logs the failure and the URL under
 * HtmlInAppPromo's tag and swallows it.
 */
package com.dradario.custompromos.promo.impl;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class HtmlLoadErrorHandler<T> implements Consumer<Throwable> {

    private final String url;

    HtmlLoadErrorHandler(String url) {
        this.url = url;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.e(HtmlInAppPromo.COMPANION.getTAG(), "Error has occurred during loading html banner from " + url, throwable);
    }

}
