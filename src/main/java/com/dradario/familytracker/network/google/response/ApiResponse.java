package com.dradario.familytracker.network.google.response;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of the Google-shaped answers of the geocoding endpoints: a status and, when it is
 * not a success, an error message.
 */
public abstract class ApiResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("error_message")
    private String errorMessage;

    public final String getStatus() {
        return status;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    /**
     * ZERO_RESULTS counts as a success: callers turn an empty result list into an empty answer.
     */
    public final boolean isSuccessful() {
        return "OK".equals(status) || "ZERO_RESULTS".equals(status);
    }
}
