/*
 * Counter whose value lives in SharedPreferences under a fixed key; it reads 0 when the key is
 * absent and writes synchronously.
 */
package com.dradario.custompromos.storage.prefs;

import android.content.SharedPreferences;

import com.dradario.custompromos.Counter;

import java.lang.ref.WeakReference;

public class PrefsCounter extends Counter {

    private WeakReference<SharedPreferences> preferencesRef;
    private String key;

    public PrefsCounter(final SharedPreferences preferences, final String key) {
        preferencesRef = new WeakReference<>(preferences);
        this.key = key;
    }

    private SharedPreferences getPreferences() {
        SharedPreferences preferences = preferencesRef.get();

        if (preferences == null) {
            // Thrown once the preferences object has been garbage-collected, which happens only
            // after every strong holder has released it.
            throw new IllegalStateException("can't find SharedPreferences instance");
        }
        return preferences;
    }

    @Override
    public int getValue() {
        return getPreferences().getInt(key, 0);
    }

    @Override
    public void setValue(int value) {
        // commit blocks until the value is written to disk, unlike apply.
        getPreferences().edit().putInt(key, value).commit();
    }
}
