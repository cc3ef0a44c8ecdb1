/*
 * Maps a ProfileLocation into one of two storage entities: a LocationDebugEntity, or a
 * ProfileLocationEntity tagged with a send state supplied by the caller.
 */
package com.dradario.familytracker.map.model;

import com.dradario.familytracker.history.data.LocationDebugEntity;
import com.dradario.familytracker.history.data.ProfileLocationEntity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationMapperKt {

	public static final LocationDebugEntity toLocationDebugEntity(ProfileLocation profileLocation) {
		Intrinsics.checkParameterIsNotNull(profileLocation, "$this$toLocationDebugEntity");
		// Argument order differs from ProfileLocationEntity below: here speed and placeId come
		// before accuracy and altitude, so any reordering must follow each entity's own
		// constructor.
		return new LocationDebugEntity(profileLocation.getDate(), profileLocation.getLatitude(), profileLocation.getLongitude(), profileLocation.getState(), profileLocation.getSpeed(), profileLocation.getPlaceId(), profileLocation.getAccuracy(), profileLocation.getAltitude());

	}

	/**
	 * sendState is required, so a null value fails with an exception before the entity is built;
	 * it is passed fourth, between the coordinates and the state.
	 */
	public static final ProfileLocationEntity toProfileLocationEntity(ProfileLocation profileLocation, ProfileLocationEntity.SendState sendState) {
		Intrinsics.checkParameterIsNotNull(profileLocation, "$this$toProfileLocationEntity");
		Intrinsics.checkParameterIsNotNull(sendState, "sendState");
		return new ProfileLocationEntity(profileLocation.getDate(), profileLocation.getLatitude(), profileLocation.getLongitude(), sendState, profileLocation.getState(), profileLocation.getSpeed(), profileLocation.getAccuracy(), profileLocation.getAltitude(), profileLocation.getPlaceId());
	}
}
