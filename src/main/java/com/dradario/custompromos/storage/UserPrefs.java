/*
 * Stores and reads per-user state in one private SharedPreferences file whose name comes from a
 * string resource. The state covers purchased items and their types, a session start time, the
 * versions ever launched, a random number per session id and a first-seen install date. Several
 * getters write on their first call (launched versions, user number, install date), so reading
 * them has side effects. Most writes use the synchronous commit; saveUserNumber uses apply.
 */
package com.dradario.custompromos.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dradario.custompromos.ResourceIds;
import com.dradario.custompromos.targeting.version.AppVersion;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class UserPrefs {
    private static final String PURCHASED_ITEMS_KEY = "PURCHASED_ITEMS_KEY";
    private static final String PURCHASED_TYPES_MAP_KEY = "PURCHASED_TYPES_MAP_KEY";

    public static List<String> getPurchasedItems(Context context) {
        // The stored set is copied into an ArrayList with no defined order; the result is empty
        // when nothing was saved.
        Set<String> decodedValues = getPrefs(context).getStringSet(PURCHASED_ITEMS_KEY, new HashSet<>());
        return new ArrayList<>(decodedValues);
    }

    public static void setPurchasedItems(Context context, Set<String> purchasedItems) {
        // copy the set
        HashSet<String> decodedCollection = new HashSet<>(purchasedItems);
        // save to prefs
        getPrefs(context)
                .edit()
                .putStringSet(PURCHASED_ITEMS_KEY, decodedCollection)
                .commit();
    }

    public static void setPurchasedTypes(Context context, Map<String, String> productsTypes) {
        // serialize to JSON
        if (productsTypes == null) throw new IllegalArgumentException("map can't be null");
        // Gson writes the map as one JSON object string, so the whole map is replaced on each
        // save.
        String decodedValue = new Gson().toJson(productsTypes);
        // save to prefs
        getPrefs(context)
                .edit()
                .putString(PURCHASED_TYPES_MAP_KEY, decodedValue)
                .commit();
    }

    public static Map<String, String> getPurchasedTypes(Context context) {
        String decodedValue = getPrefs(context).getString(PURCHASED_TYPES_MAP_KEY, null);
        if (decodedValue == null) {
            // Returns null rather than an empty map when nothing was saved, so callers must handle
            // null.
            return null;
        }
        // With the raw Map.class the result is not checked against String types; values come back
        // as whatever the JSON holds.
        return new Gson().fromJson(decodedValue, Map.class);
    }

    public static String getCountry(Context context) {
        // Locale.getCountry gives an empty string when the locale has no region.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static boolean isSessionExpired(Context context, long sessionTimeoutMillis) {
        long userSessionStart = getPrefs(context).getLong("USER_SESSION", NO_SESSION);

        if (userSessionStart == NO_SESSION) {
            // A missing start time counts as expired, so the first check after install is true.
            return true;
        } else {
            // The test uses >=: with a start of 1,000,000, a current time of 1,300,000 and a
            // timeout of 300,000, the session is expired.
            return (System.currentTimeMillis() - userSessionStart) >= sessionTimeoutMillis;
        }
    }

    public static void saveUserSession(Context context) {
        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong("USER_SESSION", currentTime);
        editor.commit();
    }

    public static long getUserSession(Context context) {
        long userSession = getPrefs(context).getLong("USER_SESSION", NO_SESSION);
        // Callers see 0 instead of the -1 sentinel when no session was saved.
        return userSession == NO_SESSION ? 0 : userSession;
    }

    public static AppVersion createVersion(Context context) {
        return new AppVersion(getAppVersion(context));
    }

    public static String getAppVersion(Context context) {
        Context appContext = context.getApplicationContext();
        PackageManager packageManager = appContext.getPackageManager();
        String packageName = appContext.getPackageName();
        // The empty string is the result when the package lookup fails.
        String version = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // nothing to do
        }
        return version;
    }

    public static List<AppVersion> getLaunchedVersions(Context context) {
        // Reading the list also records the current version if it is new.
        String launchedVersions = updateLaunchedVersions(context);
        // A stored empty string splits into one empty element, which gives a single empty
        // AppVersion.
        String[] versions = launchedVersions.split(",");
        List<AppVersion> params = new ArrayList<>();
        for (String version : versions) {
            params.add(new AppVersion(version));
        }
        return params;
    }

    private static String updateLaunchedVersions(Context context) {
        String currentVersion = getAppVersion(context);
        SharedPreferences prefs = getPrefs(context);
        String launchedVersions = prefs.getString("LAUNCHED_VERSIONS", "");
        // Stored "1.0,1.1" with current "1.2" becomes "1.0,1.1,1.2"; matching is by exact string,
        // and an empty current version is never stored.
        if (!currentVersion.equals("") && (!Arrays.asList(launchedVersions.split(",")).contains(currentVersion))) {
            return saveLaunchedVersions(context, launchedVersions, currentVersion);
        } else {
            return launchedVersions;
        }
    }

    private static String saveLaunchedVersions(Context context, String launchedVersions, String currentVersion) {
        // The first entry is written without a leading comma.
        if (!launchedVersions.equals("")) {
            currentVersion = launchedVersions + "," + currentVersion;
        }
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LAUNCHED_VERSIONS", currentVersion);
        editor.commit();
        return currentVersion;
    }

    public static int getUserNumber(Context context, String sessionId) {
        if (sessionId == null) {
            // A null id shares the key "USER_NUMBER_" with the empty id.
            sessionId = "";
        }

        int number = getPrefs(context).getInt(userNumberKey(sessionId), -1);

        // -1 works as "not yet assigned" because randomUserNumber returns only 1 to 100.
        if (number == -1) {
            number = randomUserNumber();
            saveUserNumber(context, number, sessionId);
        }

        return number;
    }

    private static int randomUserNumber() {
        return new Random().nextInt(100) + 1;
    }

    private static String userNumberKey(String sessionId) {
        return "USER_NUMBER_" + sessionId;
    }

    private static void saveUserNumber(Context context, int number, String sessionId) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(userNumberKey(sessionId), number);
        // apply writes to disk later, but the in-memory value is visible at once to the next
        // getInt.
        editor.apply();
    }

    public static int getDaysSinceInstall(Context context) {
        long installDate = getInstallDate(context);
        long millisInDay = TimeUnit.DAYS.toMillis(1);
        // Integer division truncates, so 36 hours gives 1 day.
        return (int) ((System.currentTimeMillis() - installDate) / millisInDay);
    }

    public static long getInstallDate(Context context) {
        SharedPreferences prefs = getPrefs(context);
        long date = prefs.getLong("INSTALL_DATE", 0);
        // A 0 means no date was stored. The first call stores the current time, so days are
        // counted from that call and not from the package's install time.
        if (date == 0) {
            date = saveInstallDate(context);
        }
        return date;
    }

    private static long saveInstallDate(Context context) {
        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong("INSTALL_DATE", currentTime);
        editor.commit();
        return currentTime;
    }

    private static SharedPreferences getPrefs(Context context) {
        int sharedPreferenceKey = ResourceIds.preference_file_key;
        return context.getSharedPreferences(context.getString(sharedPreferenceKey), Context.MODE_PRIVATE);
    }

    /**
     * A boxed Long; getLong and the == comparisons above unbox it to -1.
     */
    private static final Long NO_SESSION = -1L;
}
