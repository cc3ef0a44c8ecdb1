/*
 * Keeps a weak reference to the most recently resumed Activity so ActivityProvider callers can get
 * it without holding it alive. Callers construct it, then call register so the Application
 * delivers lifecycle callbacks, and getActivity reads the stored reference. Only the resume
 * callback changes state.
 */
package com.dradario.inapplibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements ActivityProvider, Application.ActivityLifecycleCallbacks {

    /**
     * Replaced on each resume; getActivity returns null once the referenced Activity has been
     * collected.
     */
    private WeakReference<Activity> activityRef;

    public ActivityTracker(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * If bit 0 of i2 is set, the given activity is ignored: i2 = 1 stores a reference to null
     * until the next resume.
     */
    public ActivityTracker(Activity activity, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? null : activity);
    }

    @Override
    public Activity getActivity() {
        return activityRef.get();
    }

    public final void register(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Each resume replaces the reference, so getActivity follows whichever Activity resumed
        // last.
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }
}
