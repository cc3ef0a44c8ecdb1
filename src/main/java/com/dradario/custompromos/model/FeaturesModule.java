/*
 * Turns the downloaded config into a ProductSource of features, with the names from the api key
 * source used as user segments. It also lazily builds the dependencies that supply the feature
 * adapters and the logger.
 */
package com.dradario.custompromos.model;

import com.dradario.custompromos.Module;
import com.dradario.custompromos.core.sources.ProductSource;
import com.dradario.custompromos.core.sources.StringListSource;
import com.dradario.custompromos.model.values.ValueReader;
import com.dradario.custompromos.sdk.AppComponent;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import org.json.JSONException;
import org.json.JSONObject;

public class FeaturesModule extends Module<StringListSource, ProductSource, FeaturesDependencies> {
    /**
     * These custom readers go to the dependencies. The no-argument constructor leaves the map
     * empty.
     */
    private Map<Class, ValueReader> readers;

    public FeaturesModule() {
        this(new HashMap<Class, ValueReader>());
    }

    public FeaturesModule(Map<Class, ValueReader> readers) {
        this.readers = readers;
    }

    @Override
    protected ProductSource process(JSONObject data, final FeaturesDependencies dependencies, StringListSource apiKey) {
        try {
            // This throws when "features" is missing or not an object, which leads to the fallback
            // below.
            JSONObject json = data.getJSONObject("features");

            ProductSource result = new FeatureSet(json, apiKey.getNames(), dependencies.getFeatureAdapters(), dependencies.getAppComponent().getLogger());
            dependencies.getAppComponent().getLogger().debug("FeaturesModule", "result : " + result);
            return result;

        } catch (JSONException e) {
            //NO OP
        }
        dependencies.getAppComponent().getLogger().error("FeaturesModule", "Can't find features");
        // Without features, the module logs an error and still returns a source, the shared EMPTY
        // one.
        return ProductSource.EMPTY;
    }

    @Override
    protected Callable<FeaturesDependencies> createModuleCallable(final Callable<AppComponent> componentCallable) {
        return new Callable<FeaturesDependencies>() {

            @Override
            public FeaturesDependencies call() {
                try {
                    // This runs when the callable is called, not when it is created. Any exception
                    // from getting the app component is wrapped in a RuntimeException.
                    return new FeaturesDependenciesImpl(componentCallable.call(), readers);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
