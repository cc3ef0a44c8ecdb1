/*
 * Computes which segments the current user belongs to from the "segments" object of the root
 * config, reports them to analytics and returns them as the module's string-list result. process
 * resolves a country code, lets SegmentConditionParser evaluate the segment conditions, tracks a
 * "segments" event and wraps the list in SegmentsResult. A missing or malformed segments object
 * yields StringListSource.EMPTY.
 */
package com.dradario.custompromos.segments;

import com.dradario.custompromos.Module;
import com.dradario.custompromos.analytics.AnalyticsSink;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.core.sources.StringListSource;
import com.dradario.custompromos.purchases.PurchaseConfig;
import com.dradario.custompromos.sdk.AppComponent;
import com.dradario.custompromos.segments.conditions.SegmentConditionParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class SegmentsModule extends Module<PurchaseConfig, StringListSource, SegmentsDependencies> {

    private String resolveCountryCode(Map<String, String> configCountries, SegmentsDependencies dependencies) {
        // A "country-code" config value overrides the device country: values holding country-code
        // DE give DE, and with no such key the dependencies' country code is used.
        String countryCode = configCountries.get("country-code");
        if (countryCode == null) {
            countryCode = dependencies.getCountryCode();
        }
        return countryCode;
    }

    private List<String> parseSegments(JSONObject rootSegments, PurchaseConfig config, SegmentsDependencies dependencies) throws JSONException {
        SegmentConditionParser conditionParser = new SegmentConditionParser(config, dependencies);
        return conditionParser.evaluateSegment(rootSegments, resolveCountryCode(config.getValues(), dependencies));
    }

    private void saveSegments(AnalyticsSink analytics, List<String> segments) {
        Map<String, String> params = new HashMap<>();
        // Segment names become keys with empty values, so duplicate names collapse into one key
        // and an empty list still tracks the event with no parameters.
        for (String segment : segments) {
            params.put(segment, "");
        }
        analytics.track("segments", params);
    }

    @Override
    protected StringListSource process(JSONObject rootConfig, SegmentsDependencies dependencies, PurchaseConfig config) {
        AppComponent component = dependencies.getAppComponent();
        Logger logger = component.getLogger();
        try {
            JSONObject segments = rootConfig.getJSONObject("segments");
            List<String> currentSegments = parseSegments(segments, config, dependencies);
            logger.debug("SegmentsModule", "current segments : "+currentSegments);
            SegmentsResult result = new SegmentsResult(currentSegments);

            saveSegments(component.getAnalytics(), currentSegments);

            logger.debug("SegmentsModule", "result : "+result);
            return result;
        } catch (JSONException e) {
            logger.error("SegmentsModule", "Can't find segments in config");
        }
        return StringListSource.EMPTY;

    }

    @Override
    protected Callable<SegmentsDependencies> createModuleCallable(final Callable<AppComponent> callable) {
        return new Callable<SegmentsDependencies>() {
            @Override
            public SegmentsDependencies call() {
                try {
                    return new SegmentsDependenciesImpl(callable.call());
                }
                catch (Exception e) {
                    // Wraps any checked exception from the component callable or the dependencies
                    // constructor so it fits this call method, which declares no checked
                    // exceptions.
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
