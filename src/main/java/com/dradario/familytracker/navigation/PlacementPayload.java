package com.dradario.familytracker.navigation;

import com.dradario.familytracker.analytics2.Placement;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation argument of the premium offer screen (FeatureFragment): the placement it was opened from.
 */
public final class PlacementPayload implements Serializable {
    private final Placement placement;

    public PlacementPayload(Placement placement) {
        Intrinsics.checkParameterIsNotNull(placement, "placement");
        this.placement = placement;
    }

    public final Placement getPlacement() {
        return this.placement;
    }
}
