/*
 * Immutable entry of a user's location history: position, time, a LocationHistoryState, and an
 * optional address and place id. HistoryItems bundles a list of these with a paging flag. Equality
 * and hashing cover all seven fields, including userId, which has no getter.
 */
package com.dradario.familytracker.map.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItem {

	private final String userId;
	private final double latitude;
	private final double longitude;
	private final Date date;
	private final LocationHistoryState state;
	private final String address;
	private final String placeId;

	/**
	 * userId, date and state are required and are rejected with an exception when null; address
	 * and placeId may be null.
	 */
	public HistoryItem(String userId, double latitude, double longitude, Date date, LocationHistoryState state, String address, String placeId) {
		Intrinsics.checkParameterIsNotNull(userId, "userId");
		Intrinsics.checkParameterIsNotNull(date, "date");
		Intrinsics.checkParameterIsNotNull(state, "state");
		this.userId = userId;
		this.latitude = latitude;
		this.longitude = longitude;
		this.date = date;
		this.state = state;
		this.address = address;
		this.placeId = placeId;
	}

	public final String getAddress() {
		return address;
	}

	public final Date getDate() {
		return date;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final String getPlaceId() {
		return placeId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof HistoryItem) {
			HistoryItem historyItem = (HistoryItem) other;
			// Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
			// matching Double.hashCode; the nullable address and placeId use the null-safe
			// Intrinsics.areEqual, so two null addresses count as equal.
			if (Intrinsics.areEqual((Object) userId, (Object) historyItem.userId) && Double.compare(latitude, historyItem.latitude) == 0 && Double.compare(longitude, historyItem.longitude) == 0 && Intrinsics.areEqual(date, historyItem.date) && Intrinsics.areEqual(state, historyItem.state) && Intrinsics.areEqual((Object) address, (Object) historyItem.address) && Intrinsics.areEqual((Object) placeId, (Object) historyItem.placeId)) {
				return true;
			}
			return false;
		}
		return false;
	}

	public final LocationHistoryState getState() {
		return state;
	}

	@Override
	public int hashCode() {
		String str = userId;
		// Each field is folded in declaration order as h = h*31 + field hash, with a null address
		// or placeId contributing 0; a null placeId therefore leaves the result as the running
		// total already multiplied by 31.
		int hashCode = ((((((str != null ? str.hashCode() : 0) * 31) + Double.hashCode(latitude)) * 31) + Double.hashCode(longitude)) * 31);
		Date property = date;
		int hashCode2 = (hashCode + (property != null ? property.hashCode() : 0)) * 31;
		LocationHistoryState property2 = state;
		int hashCode3 = (hashCode2 + (property2 != null ? property2.hashCode() : 0)) * 31;
		String str2 = address;
		int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
		String str3 = placeId;
		return hashCode4 + (str3 != null ? str3.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("HistoryItem(userId=");
		sb.append(userId);
		sb.append(", latitude=");
		sb.append(latitude);
		sb.append(", longitude=");
		sb.append(longitude);
		sb.append(", date=");
		sb.append(date);
		sb.append(", state=");
		sb.append(state);
		sb.append(", address=");
		sb.append(address);
		sb.append(", placeId=");
		sb.append(placeId);
		sb.append(")");
		return sb.toString();
	}
}
