/*
 * Lists the device, locale, version and app-component data that segment evaluation reads;
 * SegmentsDependenciesImpl supplies it from preferences, the AppComponent and build info.
 */
package com.dradario.custompromos.segments;

import android.content.Context;

import com.dradario.custompromos.ConfigManager.DeviceType;
import com.dradario.custompromos.sdk.AppComponentProvider;
import com.dradario.custompromos.targeting.version.AppVersion;

import java.util.List;

public interface SegmentsDependencies extends AppComponentProvider {
    int getResourceId(String key);

    DeviceType getSettings();

    Context getContext();

    AppVersion getCurrentSegment();

    List<AppVersion> getSegments();

    String getRegion();

    String getDeviceModel();

    String getCountryCode();
}
