package com.dradario.familytracker.places.navigation;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;

import java.io.Serializable;

/**
 * What the place details screen opens with: the id of a saved place to edit, or, for a new place,
 * the name and type taken from the template that was tapped. placement is where the places flow
 * was opened from, for the analytics.
 */
public final class DetailsNavigationArgument implements Serializable {
    private final String placeId;
    private final String name;
    private final PlaceType type;
    private final Placement placement;

    /** A new place with no name and no type. */
    public DetailsNavigationArgument() {
        this(null, null, null, Placement.MainMenu.instance);
    }

    public DetailsNavigationArgument(String placeId, String name, PlaceType type, Placement placement) {
        this.placeId = placeId;
        this.name = name;
        this.type = type;
        this.placement = placement;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    public final String getName() {
        return this.name;
    }

    public final PlaceType getType() {
        return this.type;
    }

    public final Placement getPlacement() {
        return this.placement;
    }
}
