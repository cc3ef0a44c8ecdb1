/*
 * Reads the app's package name and version name through the package manager. Detects version
 * changes by comparing the current version name with one saved in private shared preferences.
 * updateVersion is the only method that writes state; the other getters read the context or the
 * store directly.
 */
package com.dradario.custompromos.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dradario.custompromos.ConfigManager;

public class VersionManager {
    private Context context;
    private ConfigManager.Store store;

    public VersionManager(Context context, ConfigManager.Store store) {
        this.context = context;
        this.store = store;
    }

    /**
     * Get app version.
     *
     * @param context context which used to determine app version.
     * @return version name of the app. Returns "undefined" if the package was not found
     */
    private static String getAppVersion(Context context) {
        context = context.getApplicationContext();
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();
        // Fallback that is kept when the package lookup throws NameNotFoundException, which is
        // swallowed.
        String versionName = "undefined";
        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore error
        }
        return versionName;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("VersionManager.Preferences", android.content.Context.MODE_PRIVATE);
    }

    public String getApiKey() {
        return store.marketName;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getVersionName() {
        return getAppVersion(context);
    }

    /**
     * Returns true and saves the current version when it differs from the saved one. This includes
     * the first call, when nothing is saved yet, because a stored null never equals a string;
     * later calls with the same version return false.
     */
    public boolean updateVersion() {
        SharedPreferences preferences = getPreferences();
        String storedVersion = preferences.getString("VersionManager.Version.Key", null);

        String currentVersion = getAppVersion(context);
        if (currentVersion.equals(storedVersion)) return false;
        preferences.edit().putString("VersionManager.Version.Key", currentVersion).apply();
        return true;
    }
}
