/*
 * Dependency provider that adds a map from class to ValueReader to the app component.
 */
package com.dradario.custompromos.model;

import com.dradario.custompromos.model.values.ValueReader;
import com.dradario.custompromos.sdk.AppComponentProvider;

import java.util.Map;

public interface FeaturesDependencies extends AppComponentProvider {

    Map<Class, ValueReader> getFeatureAdapters();
}
