/*
 * CounterStore backed by one private preferences file named PROMO_PREFS; each counter stores its
 * value with its name as the key.
 */
package com.dradario.custompromos.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradario.custompromos.Counter;
import com.dradario.custompromos.CounterStore;

public class SharedPrefsCounterFactory extends CounterStore {

    private SharedPreferences preferences;

    public SharedPrefsCounterFactory(final Context context) {
        preferences = getSharedPreferences(context);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("PROMO_PREFS", Context.MODE_PRIVATE);
    }

    @Override
    protected Counter getCounterNamed(String name) {
        // A new wrapper on each call; same-named counters share one stored value, and this store's
        // strong reference keeps their weak references valid.
        return new PrefsCounter(preferences, name);
    }
}
