// Stand-in for Google Maps' UiSettings (play-services-maps): keeps which controls and gestures the
// app turned on or off.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean allGestures = true;
    private boolean compass = true;
    private boolean indoorLevelPicker = true;
    private boolean mapToolbar = true;
    private boolean myLocationButton = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPicker = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    /**
     * Scroll is the only gesture read back here, and it reports setAllGesturesEnabled, as this
     * stub has no per-gesture setters; Play services keeps each gesture separately.
     */
    public boolean isScrollGesturesEnabled() {
        return allGestures;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public boolean isIndoorLevelPickerEnabled() {
        return indoorLevelPicker;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbar;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }
}
