/*
 * Forwards each activity result, permission result and lifecycle callback to every registered
 * listener, in registration order. Listeners join only through addListener and sit in one list
 * that all dispatch methods share. Each method rejects null required arguments before its loop, so
 * a bad call reaches no listener.
 */
package com.dradario.familytracker.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallbacksDispatcher extends ActivityCallbacksAdapter {
    /**
     * Registration order is dispatch order. Nothing here removes entries, and a listener added
     * twice is called twice per event.
     */
    private final List<ActivityResultCallbacks> listeners = new ArrayList();

    /**
     * Appending from inside a listener while a dispatch loop runs would make the ArrayList
     * iterator throw ConcurrentModificationException, so registration has to happen outside
     * callbacks.
     */
    public final void addListener(ActivityResultCallbacks listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listeners.add(listener);
    }

    @Override
    public void onActivityResult(Activity receiver, ActivityResult result) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(result, "result");
        // An exception thrown by one listener ends the loop, so the listeners after it miss that
        // event.
        for (ActivityResultCallbacks activityResultCallbacks : this.listeners) {
            activityResultCallbacks.onActivityResult(receiver, result);
        }
    }

    /**
     * No filtering by request code happens here; every listener receives every permission result.
     */
    public void onRequestPermissionsResult(Activity activity, PermissionsResult result) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(result, "result");
        for (ActivityResultCallbacks onRequestPermissionsResult : this.listeners) {
            onRequestPermissionsResult.onRequestPermissionsResult(activity, result);
        }
    }

    /**
     * The bundle is forwarded as given, including null, since only the activity is checked.
     */
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        for (ActivityResultCallbacks onActivityCreated : this.listeners) {
            onActivityCreated.onActivityCreated(activity, bundle);
        }
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        for (ActivityResultCallbacks onActivityStarted : this.listeners) {
            onActivityStarted.onActivityStarted(activity);
        }
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        for (ActivityResultCallbacks onActivityResumed : this.listeners) {
            onActivityResumed.onActivityResumed(activity);
        }
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        for (ActivityResultCallbacks onActivityPaused : this.listeners) {
            onActivityPaused.onActivityPaused(activity);
        }
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        for (ActivityResultCallbacks onActivityStopped : this.listeners) {
            onActivityStopped.onActivityStopped(activity);
        }
    }

    /**
     * A null bundle is rejected here before any listener runs.
     */
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        for (ActivityResultCallbacks onActivitySaveInstanceState : this.listeners) {
            onActivitySaveInstanceState.onActivitySaveInstanceState(activity, bundle);
        }
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        for (ActivityResultCallbacks onActivityDestroyed : this.listeners) {
            onActivityDestroyed.onActivityDestroyed(activity);
        }
    }
}
