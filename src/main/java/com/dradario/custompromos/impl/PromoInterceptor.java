/*
 * One link in a chain of event dispatchers. onEvent logs the event and lets the subclass's
 * shouldIntercept claim it; unclaimed events pass to the next dispatcher. addListener always goes
 * to the next dispatcher. setNextInterceptor must run before any event is forwarded or listener
 * added, since the link starts out null.
 */
package com.dradario.custompromos.impl;

import android.util.Log;

import com.dradario.custompromos.promos.config.PromoConfig;
import com.dradario.custompromos.promo.impl.PromoBase;

public abstract class PromoInterceptor extends PromoBase.EventDispatcher {

    public abstract boolean shouldIntercept(String eventName, InterceptorCallback callback);

    public PromoBase.EventDispatcher getNextInterceptor() {
        return nextInterceptor;
    }

    private PromoBase.EventDispatcher nextInterceptor = null;

    public class InterceptorCallback {
        private InterceptorCallback(PromoConfig promo) {
        }
    }



    @Override
    public final void onEvent(PromoBase.PromoEvent event, PromoConfig config) {
        Log.d("PromoLib interceptor:", "for Promo : " + config.getName() + "onEvent : " + event.name);
        // A true result from the subclass stops the event here, so later dispatchers never see it.
        if (!shouldIntercept(event.name, new InterceptorCallback(config))) {
            nextInterceptor.onEvent(event, config);
        }
    }

    @Override
    public void addListener(PromoBase.PromoEventListener listener) {
        nextInterceptor.addListener(listener);
    }

    public void setNextInterceptor(PromoBase.EventDispatcher value) {
        nextInterceptor = value;
    }

}
