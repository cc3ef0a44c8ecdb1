/*
 * Maps counter names onto getCounterNamed, which subclasses implement. Names are built by prefix
 * or suffix. For example, getClickCounter("x") looks up "clicksx" and getVersionCounter("p") looks
 * up "p_version".
 */
package com.dradario.custompromos;

/**
 * Store for counters, looked up by name.
 */
abstract public class CounterStore
{
    abstract protected Counter getCounterNamed(String counter);

    public Counter getInstallDate() {
        return getCounterNamed("install_date_1");
    }

    public Counter getCounter(PromoEvent counter) {
        // Delegates to the event's counter so the event chooses which counter name to use.
        return counter.toEventCounter().lookupCounter(this);
    }

    public Counter getSessionCounter() {
        return getCounter(PromoEvent.OnSession);
    }

    public Counter getClickCounter(String name) {
        return getCounterNamed("clicks" + name);
    }

    public Counter getImpressionCounter(String name) {
        return getCounterNamed("impressions" + name);
    }

    public Counter getIndexCounter(String promoId) {
        return getCounterNamed("index_counter_" + promoId);
    }

    public Counter getVersionCounter(String promoId) {
        return getCounterNamed(promoId + "_version");
    }

}
