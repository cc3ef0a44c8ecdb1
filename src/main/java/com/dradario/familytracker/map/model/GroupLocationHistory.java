/*
 * Immutable record of one stored position for a group: an id, the group id, coordinates and a
 * date, read through getters and compared by value. GroupLocationHistoryMapperKt copies it field
 * by field into a GroupLocationHistoryEntity.
 */
package com.dradario.familytracker.map.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class GroupLocationHistory {

	private final String id;
	private final String groupId;
	private final double latitude;
	private final double longitude;
	private final Date date;

	/**
	 * id, groupId and date must be non-null, otherwise construction fails with an exception; the
	 * coordinates are taken as given, with no range check.
	 */
	public GroupLocationHistory(String id, String groupId, double latitude, double longitude, Date date) {
		Intrinsics.checkParameterIsNotNull(id, "id");
		Intrinsics.checkParameterIsNotNull(groupId, "groupId");
		Intrinsics.checkParameterIsNotNull(date, "date");
		this.id = id;
		this.groupId = groupId;
		this.latitude = latitude;
		this.longitude = longitude;
		this.date = date;
	}

	public final Date getDate() {
		return date;
	}

	public final String getGroupId() {
		return groupId;
	}

	public final String getId() {
		return id;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof GroupLocationHistory) {
			GroupLocationHistory groupLocationHistory = (GroupLocationHistory) other;
			// Coordinates are compared with Double.compare rather than ==, so NaN matches NaN and
			// 0.0 differs from -0.0, which keeps equals consistent with the Double.hashCode calls
			// in hashCode.
			if (Intrinsics.areEqual((Object) id, (Object) groupLocationHistory.id) && Intrinsics.areEqual((Object) groupId, (Object) groupLocationHistory.groupId) && Double.compare(latitude, groupLocationHistory.latitude) == 0 && Double.compare(longitude, groupLocationHistory.longitude) == 0 && Intrinsics.areEqual(date, groupLocationHistory.date)) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		String str = id;
		int hashCode = (str != null ? str.hashCode() : 0) * 31;
		String str2 = groupId;
		// Standard 31-multiplier chain over id, groupId, latitude and longitude; date is then
		// added last, with no further multiply.
		int hashCode2 = ((((((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + Double.hashCode(latitude)) * 31) + Double.hashCode(longitude)) * 31);
		Date property = date;
		return (property != null ? property.hashCode() : 0) + hashCode2;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("GroupLocationHistory(id=");
		sb.append(id);
		sb.append(", groupId=");
		sb.append(groupId);
		sb.append(", latitude=");
		sb.append(latitude);
		sb.append(", longitude=");
		sb.append(longitude);
		sb.append(", date=");
		sb.append(date);
		sb.append(")");
		return sb.toString();
	}
}
