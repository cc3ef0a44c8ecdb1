// Stand-in for Fabric Crashlytics' core kit (com.crashlytics.sdk.android:crashlytics-core, not on
// Maven Central; it needs Fabric initialised with an app key): only the members the app calls. It
// keeps the exceptions it is given, so a test or run can read them back.
package com.crashlytics.android.core;

import java.util.ArrayList;
import java.util.List;

public final class CrashlyticsCore {
    private static final CrashlyticsCore instance = new CrashlyticsCore();
    private final List<Throwable> logged = new ArrayList<>();

    private CrashlyticsCore() {
    }

    public static CrashlyticsCore getInstance() {
        return instance;
    }

    public synchronized void logException(Throwable throwable) {
        logged.add(throwable);
    }

    public synchronized List<Throwable> getLoggedExceptions() {
        return new ArrayList<>(logged);
    }
}
