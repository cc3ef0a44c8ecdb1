/*
 * Gson model holding the "global_code" string of a plus code, or null when the JSON omits it.
 */
package com.dradario.familytracker.business.map.data.remote.model;

import com.google.gson.annotations.SerializedName;

public final class PlusCode {

    @SerializedName("global_code")
    private String globalCode;

    public final String getGlobalCode() {
        return globalCode;
    }
}
