package analytics.event.boardingpass;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.boardingpass.migration.MigrationFlags;

/**
 * Boarding pass flags kept in the app's shared preferences, so they survive restarts.
 */
final class ContextDataHolder implements MigrationFlags {
    private static final String PREFS_NAME = "boarding_pass_data";
    private static final String BOARDING_SHOWN = "boarding_shown";
    private static final String EVENTS_LOGGED = "events_logged";
    private static final String MIGRATED = "migrated";
    private final SharedPreferences prefs;

    ContextDataHolder(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setBoardingShown(boolean value) {
        prefs.edit().putBoolean(BOARDING_SHOWN, value).apply();
    }

    @Override
    public boolean getBoardingShown() {
        return prefs.getBoolean(BOARDING_SHOWN, false);
    }

    @Override
    public void setEventsLogged(boolean value) {
        prefs.edit().putBoolean(EVENTS_LOGGED, value).apply();
    }

    @Override
    public boolean getEventsLogged() {
        return prefs.getBoolean(EVENTS_LOGGED, false);
    }

    @Override
    public void setMigrated(boolean value) {
        prefs.edit().putBoolean(MIGRATED, value).apply();
    }

    @Override
    public boolean getMigrated() {
        return prefs.getBoolean(MIGRATED, false);
    }
}
