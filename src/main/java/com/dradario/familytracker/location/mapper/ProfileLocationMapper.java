package com.dradario.familytracker.location.mapper;

import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.location.model.TrackedLocation;
import com.dradario.familytracker.location.route.RouteBuilder;
import com.dradario.familytracker.map.model.ProfileLocation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the device's new raw locations into the locations to send, from the freshest one sent,
 * the active group's places and the smallest move that counts.
 */
public final class ProfileLocationMapper {
    private final RouteBuilder routeBuilder;

    public ProfileLocationMapper(RouteBuilder routeBuilder) {
        Intrinsics.checkParameterIsNotNull(routeBuilder, "routeBuilder");
        this.routeBuilder = routeBuilder;
    }

    public final List<ProfileLocation> map(ProfileLocation previousSentLocation, List<TrackedLocation> locations, List<Place> places, Float smallestDisplacement) {
        Intrinsics.checkParameterIsNotNull(smallestDisplacement, "smallestDisplacement");
        return routeBuilder.build(previousSentLocation, locations, places, smallestDisplacement.floatValue());
    }
}
