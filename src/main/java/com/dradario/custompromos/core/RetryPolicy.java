/*
 * Decides whether a failed config load may be retried, and when it may, performs the reload
 * itself. It calls the loader with the stored request and the attempt number, then passes the
 * response to ConfigManager.onResponse.
 */
package com.dradario.custompromos.core;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.ConfigResponse;
import com.dradario.custompromos.config.BaseConfigLoader;

import io.reactivex.functions.BiFunction;

public class RetryPolicy implements BiFunction<Integer, Throwable, Boolean> {

    private int maxAttempts;
    private ConfigManager settings;
    private BaseConfigLoader request;

    private BiFunction<BaseConfigLoader, Integer, ConfigResponse> loader;

    public RetryPolicy(ConfigManager settings, BaseConfigLoader request, BiFunction<BaseConfigLoader, Integer, ConfigResponse> loader, int numberOfRetries) {
        this.loader = loader;
        this.maxAttempts = numberOfRetries;
        this.settings = settings;
        this.request = request;
    }

    @Override
    public Boolean apply(Integer integer, Throwable throwable) throws Exception {
        // With maxAttempts 3, attempts 1 to 3 reload and return true, and attempt 4 returns false.
        // The Throwable is ignored, and an exception from the loader propagates out.
        if (integer > maxAttempts) {
            return false;
        } else {
            settings.onResponse(loader.apply(request, integer));
            return true;
        }
    }
}
