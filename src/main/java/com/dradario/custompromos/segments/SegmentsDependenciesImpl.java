/*
 * Supplies segment-evaluation inputs for one AppComponent, reading device type, current version,
 * language, country and launched versions once in the constructor and returning those cached
 * values. The context and device model are read fresh on each call, and resource ids are looked up
 * in user preferences per key.
 */
package com.dradario.custompromos.segments;

import android.content.Context;
import android.os.Build;

import com.dradario.custompromos.ConfigManager.DeviceType;
import com.dradario.custompromos.sdk.AppComponent;
import com.dradario.custompromos.targeting.version.AppVersion;
import com.dradario.custompromos.storage.UserPrefs;

import java.util.List;

public class SegmentsDependenciesImpl implements SegmentsDependencies {

    private AppComponent parent;

    private DeviceType settings;
    private AppVersion currentSegment;
    private String region;
    private String country;
    private List<AppVersion> segments;

    public SegmentsDependenciesImpl(AppComponent parent) {
        this.parent = parent;

        // All preference reads happen here, so later preference changes are not seen by this
        // instance.
        Context context = this.parent.getContext();
        settings = parent.getDeviceType();
        currentSegment = UserPrefs.createVersion(context);
        region = UserPrefs.getLanguage(context);
        country = UserPrefs.getCountry(context);
        segments = UserPrefs.getLaunchedVersions(context);

        parent.getLogger().debug("SegmentsDependenciesImp", "created");
    }

    @Override
    public int getResourceId(String key) {
        // Reads a stored number for the key from user preferences on every call, rather than doing
        // an Android resource lookup.
        return UserPrefs.getUserNumber(getContext(), key);
    }

    @Override
    public AppComponent getAppComponent() {
        return parent;
    }

    @Override
    public DeviceType getSettings() {
        return settings;
    }

    @Override
    public Context getContext() {
        return parent.getContext();
    }

    @Override
    public AppVersion getCurrentSegment() {
        return currentSegment;
    }

    @Override
    public List<AppVersion> getSegments() {
        return segments;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public String getDeviceModel() {
        // Build.MODEL is the device's end-user model name.
        return Build.MODEL;
    }

    @Override
    public String getCountryCode() {
        return country;
    }
}
