/*
 * Immutable snapshot of one location fix: time, coordinates, LocationHistoryState, accuracy,
 * altitude, speed and an optional place id. It exposes no getters, so it can only be compared,
 * hashed or printed; its fields are the same set that LocationMapperKt passes into
 * LocationDebugEntity.
 */
package com.dradario.familytracker.map.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDebug {

	private final Date date;
	private final double latitude;
	private final double longitude;
	private final LocationHistoryState historyState;
	private final float accuracy;
	private final double altitude;
	private final float speed;
	private final String placeId;

	/**
	 * Only date and historyState are checked for null; placeId may be null, and numeric values
	 * such as accuracy or speed are stored with no range check.
	 */
	public LocationDebug(Date date, double latitude, double longitude, LocationHistoryState historyState, float accuracy, double altitude, float speed, String placeId) {
		Intrinsics.checkParameterIsNotNull(date, "date");
		Intrinsics.checkParameterIsNotNull(historyState, "historyState");
		this.date = date;
		this.latitude = latitude;
		this.longitude = longitude;
		this.historyState = historyState;
		this.accuracy = accuracy;
		this.altitude = altitude;
		this.speed = speed;
		this.placeId = placeId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof LocationDebug) {
			LocationDebug locationDebug = (LocationDebug) other;
			// Floats use Float.compare and doubles use Double.compare, so NaN equals NaN and
			// positive and negative zero differ, consistent with the boxed hashCode calls below.
			if (Intrinsics.areEqual(date, locationDebug.date) && Double.compare(latitude, locationDebug.latitude) == 0 && Double.compare(longitude, locationDebug.longitude) == 0 && Intrinsics.areEqual(historyState, locationDebug.historyState) && Float.compare(accuracy, locationDebug.accuracy) == 0 && Double.compare(altitude, locationDebug.altitude) == 0 && Float.compare(speed, locationDebug.speed) == 0 && Intrinsics.areEqual((Object) placeId, (Object) locationDebug.placeId)) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		Date property = date;
		// Fields are folded in declaration order, each step h*31 plus the field's hash; placeId
		// comes last and adds 0 when null.
		int hashCode = ((((((property != null ? property.hashCode() : 0) * 31) + Double.hashCode(latitude)) * 31) + Double.hashCode(longitude)) * 31);
		LocationHistoryState property2 = historyState;
		int hashCode2 = ((((((((hashCode + (property2 != null ? property2.hashCode() : 0)) * 31) + Float.hashCode(accuracy)) * 31) + Double.hashCode(altitude)) * 31) + Float.hashCode(speed)) * 31);
		String str = placeId;
		return hashCode2 + (str != null ? str.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("LocationDebug(date=");
		sb.append(date);
		sb.append(", latitude=");
		sb.append(latitude);
		sb.append(", longitude=");
		sb.append(longitude);
		sb.append(", historyState=");
		sb.append(historyState);
		sb.append(", accuracy=");
		sb.append(accuracy);
		sb.append(", altitude=");
		sb.append(altitude);
		sb.append(", speed=");
		sb.append(speed);
		sb.append(", placeId=");
		sb.append(placeId);
		sb.append(")");
		return sb.toString();
	}
}
