/*
 * Gson model of one address component that keeps only its types; a missing array reads as an empty
 * list.
 */
package com.dradario.familytracker.business.map.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class AddressComponents {

    /**
     * Google's component types, e.g. "country", "political".
     */
    @SerializedName("types")
    private List<String> types;

    public final List<String> getTypes() {
        return types != null ? types : Collections.emptyList();
    }
}
