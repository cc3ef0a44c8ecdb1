package com.dradario.familytracker.navigation;

import com.dradario.familytracker.analytics2.Placement;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation argument of the place flow: the placement the new place was asked from.
 */
public final class PlacementResult implements Serializable {
    private final Placement placement;

    public PlacementResult(Placement placement) {
        Intrinsics.checkParameterIsNotNull(placement, "placement");
        this.placement = placement;
    }

    public final Placement getPlacement() {
        return this.placement;
    }
}
