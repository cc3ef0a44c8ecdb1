/*
 * Gson model of one geocoding result. A missing components array reads as an empty list, while a
 * missing formatted address stays null.
 */
package com.dradario.familytracker.business.map.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class Address {

    @SerializedName("formatted_address")
    private String formattedAddress;

    @SerializedName("address_components")
    private List<AddressComponents> addressComponents;

    public final String getFormattedAddress() {
        return formattedAddress;
    }

    public final List<AddressComponents> getAddressComponents() {
        return addressComponents != null ? addressComponents : Collections.emptyList();
    }
}
