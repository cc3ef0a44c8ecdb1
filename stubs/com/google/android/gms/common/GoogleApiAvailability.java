// Stand-in for Google Play services' GoogleApiAvailability (play-services-base): the check that Google
// Play services is installed and up to date on the device, and the system dialog that offers to fix it.
// Here the services the app uses are the stand-ins in stubs/, so they are always available.
package com.google.android.gms.common;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Available already: nothing to show, the task is done. */
    public Task<Void> makeGooglePlayServicesAvailable(Activity activity) {
        return Tasks.forResult(null);
    }
}
