/*
 * Immutable pair of an activity lifecycle event kind and the activity it concerns, held weakly so
 * the event does not keep the activity alive.
 */
package com.dradario.custompromos.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityEvent {
    public enum EventType {
        CREATED, RESUMED, PAUSED, DESTROYED
    }

    public final WeakReference<Activity> activityRef;
    public final EventType type;

    public ActivityEvent(Activity activity, EventType type) {
        this.activityRef = new WeakReference<>(activity);
        this.type = type;
    }
}
