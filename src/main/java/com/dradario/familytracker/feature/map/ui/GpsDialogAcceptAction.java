/*
 * Wraps the accept click of the no-GPS dialog as a zero-argument function. Invoking it calls
 * applyEnableGps, which hands the captured ResolvableApiException and fragment to
 * MapFragment.enableGps to start the system resolution flow, then returns Unit.
 */
package com.dradario.familytracker.feature.map.ui;

import com.dradario.familytracker.feature.map.ui.dialog.EnableGpsDialog;
import com.google.android.gms.common.api.ResolvableApiException;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class GpsDialogAcceptAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final ResolvableApiException val$exception;
    final MapFragment val$mapFragment;

    GpsDialogAcceptAction(ResolvableApiException exception, EnableGpsDialog dialog,
            MapFragment mapFragment) {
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
