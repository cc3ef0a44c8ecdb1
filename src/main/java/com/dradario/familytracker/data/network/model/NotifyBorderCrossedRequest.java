/*
 * Carries the JSON body of a border-crossing report: a single "timestamp" value, with value
 * equality over it.
 */
package com.dradario.familytracker.data.network.model;

public final class NotifyBorderCrossedRequest {

    /**
     * The value is sent exactly as the caller passes it; nothing here converts its unit.
     */
    @com.google.gson.annotations.SerializedName("timestamp")
    private final long timestamp;

    public NotifyBorderCrossedRequest(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof NotifyBorderCrossedRequest) {
                NotifyBorderCrossedRequest other = (NotifyBorderCrossedRequest) o;
                return this.timestamp == other.timestamp;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A Long's hash XORs its high and low 32 bits, so a timestamp of 5 hashes to 5.
        return Long.valueOf(this.timestamp).hashCode();
    }

    @Override
    public String toString() {
        return "NotifyBorderCrossedRequest(timestamp=" + this.timestamp + ")";
    }
}
