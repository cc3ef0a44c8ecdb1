package com.dradario.familytracker.invite.data.repository;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * The intent the activity was started with, read when asked; null once the activity is gone.
 */
public final class ActivityIntentHolder {
    private final WeakReference<Activity> activityRef;

    public ActivityIntentHolder(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activityRef = new WeakReference<>(activity);
    }

    public final Intent getIntent() {
        Activity activity = this.activityRef.get();
        return activity != null ? activity.getIntent() : null;
    }
}
