/*
 * Loads the promo config over HTTP with OkHttp and RxJava, falling back to the cached copy or a
 * bundled asset when the network, the server or the cached data fails. fetch sends a GET,
 * conditional on a stored ETag for the device language, through ConfigRequestSingle on the io
 * scheduler and handles results on the Android main thread. A 200 reply becomes a fresh
 * ConfigResponse; any other emitted status, and any error, is answered from getConfigResponse.
 */
package com.dradario.custompromos.loader;

import android.content.Context;
import android.text.TextUtils;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.ConfigResponse;
import com.dradario.custompromos.analytics.ConfigAnalyticsKt;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.analytics.PromoError;
import com.dradario.custompromos.config.BaseConfigLoader;
import com.dradario.custompromos.config.Bootstrap;
import com.dradario.custompromos.config.ConfigLoadListener;
import com.dradario.custompromos.etag.EtagStorage;
import com.dradario.custompromos.loader.okhttp.ConfigRequestSingle;
import com.dradario.custompromos.loader.okhttp.HttpResult;
import com.dradario.custompromos.cache.Cache;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpConfigLoader extends BaseConfigLoader {

    private final Context context;
    private final Cache cache;
    private final String configName;
    private final EtagStorage etagStorage;
    private final Logger logger;
    private final String customUrl;

    public OkHttpConfigLoader(Context context, String configName, Cache cache, EtagStorage etagStorage, Logger logger, String customUrl) {
        this.context = context;
        this.configName = configName;
        this.cache = cache;
        this.etagStorage = etagStorage;
        this.logger = logger;
        this.customUrl = customUrl;
    }

    /**
     * Drops the cached config when the version changes, so getConfigResponse serves the bundled
     * asset instead of data from the old version.
     */
    @Override
    protected void onVersionChanged() {
        cache.remove(configName);
    }

    private void log(String message) {
        if (logger != null) {
            logger.debug("PromoConfigLoader", message);
        }
    }

    private String getLanguageCode() {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    private String buildUserAgent() {
        // With http.agent 'A', version 12 and version name '3.4' the result is 'A/12/3.4'; an
        // unset property puts the text 'null' at the front.
        String userAgent = System.getProperty("http.agent") + "/" + getVersion() + "/" + getVersionName();
        return userAgent;
    }

    /**
     * An errored network response is never passed on; the listener gets the cached or default
     * config instead.
     */
    void deliverConfig(ConfigLoadListener listener, ConfigResponse configResponse) {
        if (configResponse.hasError()) {
            deliverCachedOrDefault(listener);
        } else {
            log("Config received: " + configResponse.getJsonObject().toString());
            listener.onResponse(configResponse);
        }
    }

    /**
     * If even the cached-or-default response reports an error, the listener gets onComplete and no
     * config.
     */
    void deliverCachedOrDefault(ConfigLoadListener listener) {
        final ConfigResponse configResponse = getConfigResponse();
        if (configResponse.hasError()) {
            listener.onComplete();
        } else {
            listener.onResponse(configResponse);
        }
    }

    @Override
    public ConfigResponse getConfigResponse() {
        ConfigResponse config = null;

        final boolean contains = cache.contains(configName);
        if (contains) {
            log("receive expectedValue cache");
            config = cache.get(configName, ConfigResponse.class);
            // A cached entry that itself reports an error is treated as missing, so the default
            // asset is used.
            if (config != null && config.hasError()) {
                config = null;
            }
        }

        if (config == null) {
            log("use default config");
            config = getDefaultConfigResponse();
            // Clearing the ETags makes the next fetch omit If-None-Match, so the server is asked
            // for a full body rather than a 304 that would point at config that is not cached.
            etagStorage.resetEtag();
        }

        return config;
    }

    @Override
    public ConfigResponse getDefaultConfigResponse() {
        try {
            // Reads assets/data/<configName>; a missing or unreadable asset falls back to a
            // default built from an empty string.
            return ConfigResponse.fromDefault(Bootstrap.readStream(context.getAssets().open("data/" + configName)));
        } catch (IOException e) {
            return ConfigResponse.fromDefault("");
        }
    }

    @Override
    protected String getKey() {
        if (!TextUtils.isEmpty(customUrl)) {
            return customUrl;
        }
        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://config.promoserver.example/v2/");
        if (ConfigManager.isDebuggable()) {
            urlBuilder.append("dev/");
        }
        // With version 12, app id 'abc' and an English locale the tail is '12_abc?lang=en', placed
        // after 'dev/' in debuggable builds.
        urlBuilder.append(getVersion()).append("_").append(getAppId()).append("?").append("lang=").append(getLanguageCode());
        return urlBuilder.toString();
    }

    @Override
    public void fetch(String url, long timeoutSeconds, ConfigLoadListener listener) {
        ConfigAnalyticsKt.reportDownloadStarted();
        if (listener == null) {
            ConfigAnalyticsKt.reportDownloadCompleted(new PromoError("no listener"));
            return;
        }
        if (!Bootstrap.isNetworkAvailable(context)) {
            // Offline, the cached or default config goes to onResponse even when it reports an
            // error, unlike deliverCachedOrDefault.
            listener.onResponse(getConfigResponse());
            ConfigAnalyticsKt.reportDownloadCompleted(new PromoError("network is not available"));
            return;
        }
        final Request.Builder request = new Request.Builder()
                .url(url)
                .get();

        log("Making request to " + url);

        // Conditional request: a matching tag lets the server answer 304, which the map step below
        // turns into the cached config.
        if (etagStorage.hasEtag(getLanguageCode())) {
            String etag = etagStorage.getEtag(getLanguageCode());
            if (logger != null) {
                logger.debug("OkHttpConfigLoader", "added ETag to request : " + etag);
            }
            request.addHeader("If-None-Match", etag);
        }
        final OkHttpClient client = createClient(buildUserAgent(), timeoutSeconds);
        // firstElement keeps only the first HttpResult as a Maybe; the call runs on the io
        // scheduler while map and the observer run on the main thread, so the fallback cache read
        // happens there too.
        ConfigRequestSingle.create(request.build(), client)
                .firstElement()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Function<HttpResult, ConfigResponse>() {
                    @Override
                    public ConfigResponse apply(HttpResult result) {
                        // Only 200 carries a body; a 304 or other 2xx status emitted without one
                        // is served from cache or asset.
                        if (result.statusCode == HttpURLConnection.HTTP_OK) {
                            return ConfigResponse.fromNetwork(result.headers, result.body);
                        } else {
                            return getConfigResponse();
                        }
                    }
                })
                .subscribe(new io.reactivex.observers.DisposableMaybeObserver<ConfigResponse>() {
                    @Override
                    public void onComplete() {
                        // no op
                    }

                    @Override
                    public void onSuccess(ConfigResponse configResponse) {
                        ConfigAnalyticsKt.reportParsingSucceeded();
                        deliverConfig(listener, configResponse);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // 4xx and 5xx replies arrive here as ConfigException; a null throwable is
                        // logged as 'undefined', and the listener still gets cached or default
                        // config before the failure is reported.
                        String message = error != null ? error.getMessage() : "undefined";
                        log("onError " + message);
                        deliverCachedOrDefault(listener);
                        ConfigAnalyticsKt.reportDownloadCompleted(new PromoError("error: " + message));
                    }
                }
          );
    }

    /**
     * One value in seconds sets connect, read and write timeouts alike; 10 gives each phase up to
     * 10 seconds.
     */
    private static OkHttpClient createClient(final String userAgent, long lifetime) {

        return new OkHttpClient().newBuilder()
                                 .connectTimeout(lifetime, TimeUnit.SECONDS)
                                 .readTimeout(lifetime, TimeUnit.SECONDS)
                                 .writeTimeout(lifetime, TimeUnit.SECONDS)
                                 .addInterceptor(new Interceptor() {
                                     @Override
                                     public Response intercept(Chain chain) throws IOException {
                                         Request original = chain.request();
                                         // Removing before adding leaves exactly one User-Agent,
                                         // the built one, since addHeader alone would append a
                                         // second value.
                                         Request requestWithUserAgent = original.newBuilder()
                                                 .removeHeader("User-Agent")
                                                 .addHeader("User-Agent", userAgent)
                                                 .build();
                                         return chain.proceed(requestWithUserAgent);
                                     }
                                 })
                                 .build();
    }
}
