/*
 * Activity lifecycle callbacks that ask GoogleApiAvailability to make Play services available each
 * time an activity is created or resumed. The library may then prompt the user from that activity
 * to install, update or enable the services.
 */
package com.dradario.familytracker;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.GoogleApiAvailability;
import com.dradario.familytracker.activity.ActivityCallbacksAdapter;

public final class PlayServicesCallbacks extends ActivityCallbacksAdapter {

    private void checkPlayServices(Activity activity) {
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        checkPlayServices(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        checkPlayServices(activity);
    }
}
