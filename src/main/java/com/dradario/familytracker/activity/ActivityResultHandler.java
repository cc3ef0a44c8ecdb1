/*
 * Sends an activity result to onResultOk or onResultCanceled when its request code matches the
 * subclass's own, and ignores results for other requests.
 */
package com.dradario.familytracker.activity;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultHandler extends ActivityCallbacksAdapter {

    @Override
    public void onActivityResult(Activity receiver, ActivityResult result) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(result, "result");
        if (result.getRequestCode() == this.getRequestCode()) {

            // Only RESULT_OK (-1) counts as success; RESULT_CANCELED (0) and any custom code such
            // as 1 go to onResultCanceled.
            if (result.getResultCode() != Activity.RESULT_OK) {
                onResultCanceled(receiver, result);
            } else {
                onResultOk(receiver, result);
            }
        }
    }

    public abstract int getRequestCode();

    public abstract void onResultCanceled(Activity receiver, ActivityResult result);

    public abstract void onResultOk(Activity receiver, ActivityResult result);
}
