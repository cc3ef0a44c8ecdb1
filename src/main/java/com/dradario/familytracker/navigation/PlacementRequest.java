package com.dradario.familytracker.navigation;

import com.dradario.familytracker.analytics2.Placement;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation argument of the invite-friends screen: the placement the invite was asked from.
 */
public final class PlacementRequest implements Serializable {
    private final Placement placement;

    public PlacementRequest(Placement placement) {
        Intrinsics.checkParameterIsNotNull(placement, "placement");
        this.placement = placement;
    }

    public final Placement getPlacement() {
        return this.placement;
    }
}
