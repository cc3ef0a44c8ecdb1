/*
 * Immutable value holding a name, an action and a date, with value-based equality, hashing and a
 * readable string form. It has no getters, so outside code can only compare, hash or print it.
 */
package com.dradario.familytracker.map.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class GeofencingDebug {

	private final String name;
	private final String action;
	private final Date date;

	/**
	 * Each of the three arguments is rejected with an exception when null, so instances never hold
	 * null fields.
	 */
	public GeofencingDebug(String name, String action, Date date) {
		Intrinsics.checkParameterIsNotNull(name, "name");
		Intrinsics.checkParameterIsNotNull(action, "action");
		Intrinsics.checkParameterIsNotNull(date, "date");
		this.name = name;
		this.action = action;
		this.date = date;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof GeofencingDebug) {
			GeofencingDebug geofencingDebug = (GeofencingDebug) other;
			if (Intrinsics.areEqual((Object) name, (Object) geofencingDebug.name) && Intrinsics.areEqual((Object) action, (Object) geofencingDebug.action) && Intrinsics.areEqual(date, geofencingDebug.date)) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Combines the fields in declaration order with multiplier 31, as (name.hashCode()*31 +
	 * action.hashCode())*31 + date.hashCode(), so objects equal under equals always hash alike.
	 */
	@Override
	public int hashCode() {
		String str = name;
		int hashCode = ((str != null ? str.hashCode() : 0) * 31);
		String str2 = action;
		int hashCode2 = str2 != null ? str2.hashCode() : 0;
		int result = hashCode + hashCode2;
		int result2 = 31;
		Date property = date;
		return (property != null ? property.hashCode() : 0) + (result * result2);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("GeofencingDebug(name=");
		sb.append(name);
		sb.append(", action=");
		sb.append(action);
		sb.append(", date=");
		sb.append(date);
		sb.append(")");
		return sb.toString();
	}
}
