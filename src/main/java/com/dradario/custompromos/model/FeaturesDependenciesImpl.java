/*
 * Holds an AppComponent and a class-to-ValueReader map passed in at construction, and hands back
 * those same references. Construction logs a debug line through the component's logger, so the
 * component must already supply a logger.
 */
package com.dradario.custompromos.model;

import com.dradario.custompromos.model.values.ValueReader;
import com.dradario.custompromos.sdk.AppComponent;

import java.util.Map;

public class FeaturesDependenciesImpl implements FeaturesDependencies {

    private AppComponent appComponent;
    private Map<Class, ValueReader> featureAdapters;

    public FeaturesDependenciesImpl(AppComponent appComponent,
                                    Map<Class, ValueReader> featureAdapters) {
        this.appComponent = appComponent;
        this.featureAdapters = featureAdapters;
        appComponent.getLogger().debug("FeaturesDependenciesImp", "created");
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public Map<Class, ValueReader> getFeatureAdapters() {
        return featureAdapters;
    }
}
