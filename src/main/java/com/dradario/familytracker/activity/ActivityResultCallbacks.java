/*
 * Adds activity-result and permission-result hooks to the Android lifecycle callbacks, so one
 * listener receives all of them.
 */
package com.dradario.familytracker.activity;

import android.app.Activity;
import android.app.Application;

public interface ActivityResultCallbacks extends Application.ActivityLifecycleCallbacks {

    void onActivityResult(Activity receiver, ActivityResult result);

    void onRequestPermissionsResult(Activity activity, PermissionsResult result);
}
