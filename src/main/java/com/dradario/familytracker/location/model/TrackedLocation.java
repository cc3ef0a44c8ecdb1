/*
 * Immutable, serializable value holding one position fix: time, latitude, longitude, speed,
 * accuracy and altitude, all set once in the constructor. Equality and hashing cover all six
 * fields, so two fixes match only when every reading is identical.
 */
package com.dradario.familytracker.location.model;

import java.io.Serializable;

/**
 * [TrackedLocation] is a POJO holding the main properties of a [android.location.Location].
 */
public final class TrackedLocation implements Serializable {
    private final long time;
    private final double latitude;
    private final double longitude;
    private final float speed;
    private final float accuracy;
    private final double altitude;

    /**
     * Takes the values as given; no range checks are made, so invalid coordinates or negative
     * speeds pass through unchanged.
     */
    public TrackedLocation(long time, double latitude, double longitude, float speed, float accuracy, double altitude) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.accuracy = accuracy;
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrackedLocation)) return false;
        TrackedLocation that = (TrackedLocation) o;
        // Double.compare and Float.compare are used instead of ==, so two NaN readings count as
        // equal while 0.0 and -0.0 count as different; time is compared exactly.
        return getTime() == that.getTime() &&
            Double.compare(getLatitude(), that.getLatitude()) == 0 &&
            Double.compare(getLongitude(), that.getLongitude()) == 0 &&
            Float.compare(getSpeed(), that.getSpeed()) == 0 &&
            Float.compare(getAccuracy(), that.getAccuracy()) == 0 &&
            Double.compare(getAltitude(), that.getAltitude()) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes in the same order as equals, multiplying by 31 at each step;
        // Double.hashCode and Float.hashCode agree with the compare calls above, so equal objects
        // always hash alike.
        int result = Long.hashCode(getTime());
        result = 31 * result + Double.hashCode(getLatitude());
        result = 31 * result + Double.hashCode(getLongitude());
        result = 31 * result + Float.hashCode(getSpeed());
        result = 31 * result + Float.hashCode(getAccuracy());
        result = 31 * result + Double.hashCode(getAltitude());
        return result;
    }

    @Override
    public String toString() {
        return "TrackedLocation(time=" + getTime() + ", latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", speed=" + getSpeed() + ", accuracy=" + getAccuracy() + ", altitude=" + getAltitude() + ")";
    }
}
