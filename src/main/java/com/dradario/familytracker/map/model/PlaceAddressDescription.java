/*
 * Immutable address with street, city and full address, any of which may be null because none is
 * checked; it is compared, hashed and printed by value. Two extra constructors build an all-null
 * instance through a bitmask that selects which arguments to discard.
 */
package com.dradario.familytracker.map.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceAddressDescription {

	private final String street;
	private final String city;
	private final String fullAddress;

	public PlaceAddressDescription(String street, String city, String fullAddress) {
		this.street = street;
		this.city = city;
		this.fullAddress = fullAddress;
	}

	public final String getCity() {
		return city;
	}

	public final String getFullAddress() {
		return fullAddress;
	}

	public final String getStreet() {
		return street;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof PlaceAddressDescription) {
			PlaceAddressDescription placeAddressDescription = (PlaceAddressDescription) other;
			if (Intrinsics.areEqual((Object) street, (Object) placeAddressDescription.street) && Intrinsics.areEqual((Object) city, (Object) placeAddressDescription.city) && Intrinsics.areEqual((Object) fullAddress, (Object) placeAddressDescription.fullAddress)) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Null fields hash as 0, so the all-null instance hashes to (0*31 + 0)*31 + 0 = 0.
		String str = street;
		int hashCode = (str != null ? str.hashCode() : 0) * 31;
		String str2 = city;
		int hashCode2 = ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
		String str3 = fullAddress;
		return hashCode2 + (str3 != null ? str3.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PlaceAddressDescription(street=");
		sb.append(street);
		sb.append(", city=");
		sb.append(city);
		sb.append(", fullAddress=");
		sb.append(fullAddress);
		sb.append(")");
		return sb.toString();
	}

    public PlaceAddressDescription(){
        // Mask 7 is binary 111, so bits 1, 2 and 4 are all set and every field ends up null.
        this(null, null, null, 7, null);
    }

    // Each set bit of the mask replaces the matching argument with null
    public PlaceAddressDescription(String street, String city, String fullAddress, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) nulls street and fullAddress while keeping the given
        // city; the marker argument is never read.
        this((mask & 1) != 0 ? null : street, (mask & 2) != 0 ? null : city, (mask & 4) != 0 ? null : fullAddress);
    }
}
