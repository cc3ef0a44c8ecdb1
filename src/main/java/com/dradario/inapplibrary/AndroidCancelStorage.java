/*
 * Persists three pending-cancellation values under fixed keys in one private preferences file: a
 * need-to-cancel flag, a cancel-all flag and a SKU. They survive restarts until clear() resets
 * them. Reads return the stored value, or else false or the same string clear() writes. Every
 * write goes through apply().
 */
package com.dradario.inapplibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps pending purchase cancellation flags in shared preferences.
 *
 * @see ICancelStorage
 */
public final class AndroidCancelStorage implements ICancelStorage {

    private static final String NEED_TO_CANCEL_ALL_KEY = "NEED_TO_CANCEL_ALL";
    private static final String NEED_TO_CANCEL_KEY = "NEED_TO_CANCEL";
    private static final String SKU_FOR_CANCEL_KEY = "SKU_FOR_CANCEL";
    private static final String CANCEL_PURCHASE_PREFS_NAME = "CANCEL_PURCHASE_PREFS";
    private final SharedPreferences prefs;

    public AndroidCancelStorage(Context context) {
        // MODE_PRIVATE limits the file to this app; every instance opens the same named file, so
        // all instances share these values.
        prefs = context.getSharedPreferences(CANCEL_PURCHASE_PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setNeedToCancel(boolean value) {
        prefs.edit()
                .putBoolean(NEED_TO_CANCEL_KEY, value)
                .apply();
    }

    @Override
    public boolean isNeedToCancelAll() {
        return prefs.getBoolean(NEED_TO_CANCEL_ALL_KEY, false);
    }

    /**
     * Not part of ICancelStorage, like setSkuForCancel; callers need this concrete type to set the
     * cancel-all flag or the SKU.
     */
    public void setNeedToCancelAll(boolean needToCancelAll) {
        prefs.edit()
                .putBoolean(NEED_TO_CANCEL_ALL_KEY, needToCancelAll)
                .apply();
    }

    @Override
    public boolean isNeedToCancel() {
        return prefs.getBoolean(NEED_TO_CANCEL_KEY, false);
    }

    public void setSkuForCancel(String sku) {
        prefs.edit()
                .putString(SKU_FOR_CANCEL_KEY, sku)
                .apply();
    }

    @Override
    public String getSkuForCancel() {
        String abc = "";
        String s = prefs.getString(SKU_FOR_CANCEL_KEY, abc);
        return s;
    }

    /**
     * One editor and one apply() reset all three values together, so a reader never sees only some
     * of them reset.
     */
    @Override
    public void clear() {
        prefs.edit()
                .putBoolean(NEED_TO_CANCEL_KEY, false)
                .putBoolean(NEED_TO_CANCEL_ALL_KEY, false)
                .putString(SKU_FOR_CANCEL_KEY, "")
                .apply();
    }
}
