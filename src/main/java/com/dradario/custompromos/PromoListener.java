/*
 * Callback for a shown impression and for each counted event.
 */
package com.dradario.custompromos;

public interface PromoListener {
    void onImpression(int impressionNumber);

    void onEventCounted(EventCounter eventName);
}
