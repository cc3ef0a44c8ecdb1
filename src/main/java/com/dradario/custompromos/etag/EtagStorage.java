/*
 * Keeps one HTTP ETag per language in a private SharedPreferences file, keyed as ETAG_KEY/ plus
 * the code, so 'en' uses 'ETAG_KEY/en'. A single reset flag covers all languages: saveEtag stores
 * a tag and clears the flag, resetEtag sets it, and hasEtag reports a tag only while the flag is
 * clear.
 */
package com.dradario.custompromos.etag;

import android.content.Context;
import android.content.SharedPreferences;

public class EtagStorage {
    private Context context;

    private static final String RESET_ETAG_KEY = "RESET_ETAG_KEY";

    private static final String ETAG_KEY = "ETAG_KEY/";

    private SharedPreferences prefs() {
        return context.getSharedPreferences("Etag Preferences", 0);
    }

    private static String etagKey(String lang) {
        return ETAG_KEY + lang;
    }

    public EtagStorage(Context context) {
        this.context = context;
    }

    public String getEtag(String lang) {
        String key = etagKey(lang);
        return prefs().getString(key, null);
    }

    public void resetEtag() {
        prefs().edit().putBoolean(RESET_ETAG_KEY, true).apply();
    }

    public void saveEtag(String etag, String lang) {
        final String key = etagKey(lang);
        prefs().edit().putString(key, etag).apply();
        prefs().edit().putBoolean(RESET_ETAG_KEY, false).apply();
    }

    public boolean hasEtag(String lang) {
        final SharedPreferences prefs = prefs();
        // The flag defaults to true, so nothing counts as present before the first save, and tags
        // left behind after resetEtag are ignored though still stored.
        final boolean reset = prefs.getBoolean(RESET_ETAG_KEY, true);
        if (reset) return false;
        final String key = etagKey(lang);
        return prefs().getString(key, null) != null;
    }
}
