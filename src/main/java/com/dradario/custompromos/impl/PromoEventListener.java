/*
 * Listener for impression-day and counted-event callbacks. Its constant begin$ is computed when
 * the interface is initialized, by building a no-op implementation and returning true.
 */
package com.dradario.custompromos.impl;

import com.dradario.custompromos.EventCounter;
import com.dradario.custompromos.PromoListener;

public interface PromoEventListener extends PromoListener {
    boolean begin$ = begin$();
    static boolean begin$() {
        new PromoEventListener(){
            @Override
            public void onImpression(int days) {

            }

            @Override
            public void onEventCounted(EventCounter event) {

            }
        };
        return true;
    }
}
