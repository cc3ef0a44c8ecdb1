/*
 * Dialog promo config with no additions; it behaves like DialogPromoConfig given the same JSON and
 * counters.
 */
package com.dradario.custompromos.promos.config;

import com.dradario.custompromos.CounterStore;

import org.json.JSONObject;

public class SimplePromoConfig extends DialogPromoConfig {

    public SimplePromoConfig(JSONObject jsonObject, CounterStore counters) {
        super(jsonObject, counters);
    }
}
