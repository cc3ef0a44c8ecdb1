/*
 * Keeps one integer in a private preferences file. incrementSessionCounter adds one to it, and
 * getSessionNumber reads it synchronously and returns 0 before the first increment.
 */
package com.dradario.familytracker.common.data.properties;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradario.familytracker.common.business.data.SessionCounterDataSource;

import analytics.session.SessionNumberProvider;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Counts the app's sessions in its preferences; the analytics read the count as the session number.
 */
public final class SessionCounterDataSourceImpl implements SessionCounterDataSource, SessionNumberProvider {
    private static final String PREFERENCES = "session_counter";
    private static final String KEY_SESSIONS = "sessions";

    private final SharedPreferences preferences;

    public SessionCounterDataSourceImpl(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public Completable incrementSessionCounter() {
        // The count is read when the action runs, not when the Completable is built. Starting from
        // 0, the first subscribed increment stores 1, and one Completable subscribed twice adds
        // two.
        return Completable.fromAction(() -> preferences.edit().putInt(KEY_SESSIONS, getSessionNumber() + 1).apply());
    }

    @Override
    public int getSessionNumber() {
        return preferences.getInt(KEY_SESSIONS, 0);
    }
}
