/*
 * Does the same as the accept action built in renderNoGpsDialog. restoreEnableGpsDialog attaches
 * it to an EnableGpsDialog found again in the child fragment manager after recreation. Invoking it
 * starts resolution of the captured exception through MapFragment.enableGps and returns Unit.
 */
package com.dradario.familytracker.feature.map.ui;

import com.dradario.familytracker.feature.map.ui.dialog.EnableGpsDialog;
import com.google.android.gms.common.api.ResolvableApiException;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class GpsDialogRetryAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final ResolvableApiException val$exception;
    final MapFragment val$mapFragment;

    GpsDialogRetryAction(ResolvableApiException exception, MapFragment mapFragment,
            EnableGpsDialog dialog) {
        super(0);
        val$exception = exception;
        val$mapFragment = mapFragment;
    }

    @Override
    public Object invoke() {
        applyEnableGps();
        return Unit.INSTANCE;
    }

    public final void applyEnableGps() {
        MapFragment.enableGps(val$mapFragment, val$exception);
    }
}
