package com.dradario.familytracker.map.model;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One location of this device as the app keeps and uploads it: when and where it was taken, how
 * it moved, the history state it counts as and the place it lies in, if any.
 */
public final class ProfileLocation {

	public static final Companion Companion = new Companion(null);

	private final Date date;
	private final double latitude;
	private final double longitude;
	private final float speed;
	private final float accuracy;
	private final double altitude;
	private final LocationHistoryState state;
	private final String placeId;

	public ProfileLocation(Date date, double latitude, double longitude, float speed, float accuracy, double altitude, LocationHistoryState state, String placeId) {
		Intrinsics.checkParameterIsNotNull(date, "date");
		Intrinsics.checkParameterIsNotNull(state, "state");
		this.date = date;
		this.latitude = latitude;
		this.longitude = longitude;
		this.speed = speed;
		this.accuracy = accuracy;
		this.altitude = altitude;
		this.state = state;
		this.placeId = placeId;
	}

	public final Date getDate() {
		return date;
	}

	/** The same as getDate; the route code calls it the location's time. */
	public final Date getTime() {
		return date;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLat() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final double getLng() {
		return longitude;
	}

	public final float getSpeed() {
		return speed;
	}

	public final float getAccuracy() {
		return accuracy;
	}

	public final double getAltitude() {
		return altitude;
	}

	public final LocationHistoryState getState() {
		return state;
	}

	public final String getPlaceId() {
		return placeId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ProfileLocation)) {
			return false;
		}
		ProfileLocation that = (ProfileLocation) other;
		return Intrinsics.areEqual(date, that.date) && Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0
				&& Float.compare(speed, that.speed) == 0 && Float.compare(accuracy, that.accuracy) == 0 && Double.compare(altitude, that.altitude) == 0
				&& state == that.state && Intrinsics.areEqual(placeId, that.placeId);
	}

	@Override
	public int hashCode() {
		int result = date.hashCode();
		result = 31 * result + Double.hashCode(latitude);
		result = 31 * result + Double.hashCode(longitude);
		result = 31 * result + Float.hashCode(speed);
		result = 31 * result + Float.hashCode(accuracy);
		result = 31 * result + Double.hashCode(altitude);
		result = 31 * result + state.hashCode();
		return 31 * result + (placeId != null ? placeId.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "ProfileLocation(date=" + date + ", latitude=" + latitude + ", longitude=" + longitude + ", speed=" + speed + ", accuracy=" + accuracy
				+ ", altitude=" + altitude + ", state=" + state + ", placeId=" + placeId + ")";
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * A location at (0, 0) with nothing else known, standing in for "none yet"; a date of -1
		 * marks it as such for the route code.
		 */
		public final ProfileLocation fromDate(Date date) {
			Intrinsics.checkParameterIsNotNull(date, "date");
			return new ProfileLocation(date, 0.0, 0.0, 0.0f, 0.0f, 0.0, LocationHistoryState.IDLE, null);
		}
	}
}
