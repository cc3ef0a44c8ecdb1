/*
 * Immutable view of a group member on the map: id, coordinates, display name, optional avatar URL,
 * battery charge and a color int. Getters cover every field except batteryCharge, which is read
 * only by equals, hashCode and toString.
 */
package com.dradario.familytracker.map.model;

import kotlin.jvm.internal.Intrinsics;

public final class MemberLocation {

	private final String id;
	private final double latitude;
	private final double longitude;
	private final String name;
	private final String avatarUrl;
	private final int batteryCharge;
	private final int color;

	/**
	 * id and name must be non-null, while avatarUrl may be null; the battery parameter is stored
	 * as batteryCharge with no range check.
	 */
	public MemberLocation(String id, double latitude, double longitude, String name, String avatarUrl, int battery, int color) {
		Intrinsics.checkParameterIsNotNull(id, "id");
		Intrinsics.checkParameterIsNotNull(name, "name");
		this.id = id;
		this.latitude = latitude;
		this.longitude = longitude;
		this.name = name;
		this.avatarUrl = avatarUrl;
		this.batteryCharge = battery;
		this.color = color;
	}

	public final String getAvatarUrl() {
		return avatarUrl;
	}

	public final int getColor() {
		return color;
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

	public final String getName() {
		return name;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof MemberLocation) {
			MemberLocation memberLocation = (MemberLocation) other;
			// Coordinates use Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
			// consistent with Double.hashCode; avatarUrl uses a null-safe comparison, so two null
			// URLs match.
			if (Intrinsics.areEqual((Object) id, (Object) memberLocation.id) && Double.compare(latitude, memberLocation.latitude) == 0 && Double.compare(longitude, memberLocation.longitude) == 0 && Intrinsics.areEqual((Object) name, (Object) memberLocation.name) && Intrinsics.areEqual((Object) avatarUrl, (Object) memberLocation.avatarUrl) && batteryCharge == memberLocation.batteryCharge && color == memberLocation.color) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		String str = id;
		// Running hash h = h*31 + field hash over id, latitude, longitude, name, avatarUrl,
		// batteryCharge and color, in that order; a null avatarUrl contributes 0.
		int hashCode = (((((str != null ? str.hashCode() : 0) * 31) + Double.hashCode(latitude)) * 31) + Double.hashCode(longitude)) * 31;
		String str2 = name;
		int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
		String str3 = avatarUrl;
		// Integer.hashCode returns the int itself, so for example batteryCharge 80 and color 0
		// simply add 80*31 and then 0 to the chain.
		return ((((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + Integer.hashCode(batteryCharge)) * 31) + Integer.hashCode(color);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MemberLocation(id=");
		sb.append(id);
		sb.append(", latitude=");
		sb.append(latitude);
		sb.append(", longitude=");
		sb.append(longitude);
		sb.append(", name=");
		sb.append(name);
		sb.append(", avatarUrl=");
		sb.append(avatarUrl);
		sb.append(", batteryCharge=");
		sb.append(batteryCharge);
		sb.append(", color=");
		sb.append(color);
		sb.append(")");
		return sb.toString();
	}
}
