// Stand-in for Play services' ResolvableApiException (play-services-base): a failure the user can
// resolve; startResolutionForResult opens the screen that resolves it (here: the system's location
// settings, the only resolution the app asks for).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    public static final int RESOLUTION_REQUIRED = 6;

    private final Intent resolution;

    public ResolvableApiException(Intent resolution, String message) {
        super(RESOLUTION_REQUIRED, message);
        this.resolution = resolution;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(resolution, requestCode);
    }
}
