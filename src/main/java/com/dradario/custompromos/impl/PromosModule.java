/*
 * Builds the promotions feature from JSON config. process reads the "promo_templates" object,
 * takes the promo names from the owned "promotions" product, and builds one promo per name by its
 * "promoType". It then wraps the promos, the counters, analytics, activity states and an optional
 * grace-period handler in a PromoManager, which it returns as the module's event listener.
 * PromoList gathers the built promos and relays their events to a single listener. Promos flagged
 * to reset on update have their click and impression counters zeroed when the stored version
 * differs.
 */
package com.dradario.custompromos.impl;

import android.app.Activity;
import android.util.Log;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.Counter;
import com.dradario.custompromos.CounterStore;
import com.dradario.custompromos.Module;
import com.dradario.custompromos.PromoType;
import com.dradario.custompromos.Storage;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.core.sources.ProductSource;
import com.dradario.custompromos.core.sources.dto.ConfigData;
import com.dradario.custompromos.cache.ImageLoader;
import com.dradario.custompromos.promos.config.ActionPromoConfig;
import com.dradario.custompromos.promos.config.BannerPromoConfig;
import com.dradario.custompromos.promos.config.CloseIconPromoConfig;
import com.dradario.custompromos.promos.config.DialogPromoConfig;
import com.dradario.custompromos.promos.config.ImagePromoConfig;
import com.dradario.custompromos.promos.config.PromoConfig;
import com.dradario.custompromos.promos.config.SimplePromoConfig;
import com.dradario.custompromos.promos.config.UrlSchemePromoConfig;
import com.dradario.custompromos.promos.config.WebPromoConfig;
import com.dradario.custompromos.promo.impl.CrossPromoAlertPromo;
import com.dradario.custompromos.promo.impl.CustomActionPromo;
import com.dradario.custompromos.promo.impl.GraphicsPromo;
import com.dradario.custompromos.promo.impl.HtmlInAppPromo;
import com.dradario.custompromos.promo.impl.InAppGraphicsPromo;
import com.dradario.custompromos.promo.impl.InterstitialLogPromo;
import com.dradario.custompromos.promo.impl.InterstitialPromo;
import com.dradario.custompromos.promo.impl.InterstitialStaticPromo;
import com.dradario.custompromos.promo.impl.InterstitialVideoPromo;
import com.dradario.custompromos.promo.impl.PromoBase;
import com.dradario.custompromos.promo.impl.SimpleAlertPromo;
import com.dradario.custompromos.promo.impl.WebGraphicsLauncher;
import com.dradario.custompromos.lifecycle.ActivityEvent;
import com.dradario.custompromos.promos.activities.BaseActivity;
import com.dradario.custompromos.sdk.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Promotions module.
 *
 */
public class PromosModule extends Module<ProductSource, PromoEventListener, PromosDependencies> {

    /**
     * Holds the promos in the order they were added and serves as the one relay between them and a
     * single downstream listener.
     */
    public static class PromoList extends PromoBase.PromoEventListener {

        private final List<PromoBase> promos = new ArrayList<>();
        private PromoBase.PromoEventListener listener;

        public List<PromoBase> getPromos() {
            return promos;
        }

        /**
         * Makes this list the promo's event listener, so all events pass through onEvent
         * below.
         */
        void addPromo(PromoBase promo) {
            this.promos.add(promo);
            promo.addListener(this);
        }

        @Override
        public void onEvent(PromoBase.PromoEvent event, PromoConfig config) {
            // Events that arrive before setListener is called are dropped, because nothing queues
            // them.
            if (listener != null) {
                listener.onEvent(event, config);
            }
        }

        public void setListener(PromoBase.PromoEventListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Interceptors keyed by promo type, handed to PromoManager as they are. The public constructor
     * supplies an empty, immutable map.
     */
    private Map<PromoType, PromoInterceptor> loaders;

    public PromosModule() {
        this(Collections.<PromoType, PromoInterceptor>emptyMap());
    }

    private PromosModule(Map<PromoType, PromoInterceptor> loaders) {
        this.loaders = loaders;
    }

    @Override
    protected Callable<PromosDependencies> createModuleCallable(final Callable<AppComponent> appComponent) {
        return new Callable<PromosDependencies>() {
            @Override
            public PromosDependencies call() {
                try {
                    return new PromosDependenciesImpl(appComponent.call());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    @Override
    protected PromoEventListener process(JSONObject promosJsonObject, final PromosDependencies dependencies, ProductSource productSource) {
        final Logger logger = dependencies.getAppComponent().getLogger();
        try {
            JSONObject templates = promosJsonObject.getJSONObject("promo_templates");
            GracePeriodHandler gracePeriodHandler = null;

            List<String> promoNames;
            // Without the "promotions" product, the name list is empty and no grace-period handler
            // is made. createPromos still runs, so the activity observer is subscribed even when
            // there are no promos.
            if (!productSource.isOwned("promotions")) {
                promoNames = Collections.emptyList();
            } else {
                ConfigData configData = productSource.getProduct("promotions").create(ConfigData.class);
                Long gracePeriod = configData.getGracePeriodSeconds();
                // A null grace period leaves gracePeriodHandler null, and PromoManager receives
                // that null.
                if (gracePeriod != null) {
                    gracePeriodHandler = new GracePeriodHandlerImpl(gracePeriod);
                }
                // The array order from the config becomes the order of promos in the PromoList.
                promoNames = Arrays.asList(configData.getPromotions());
            }

            PromoList promos = createPromos(templates, promoNames, dependencies);

            // The same CounterStore that createPromo used for the configs goes to PromoManager, so
            // both work on the same click, impression and version counters.
            CounterStore counters = dependencies.getCounters();
            PromoManager result = new PromoManager(
                    promos,
                    loaders,
                    dependencies.getAppComponent().getAnalytics(),
                    counters,
                    logger,
                    dependencies.getAppComponent().getActivityStates(),
                    dependencies.getActivityFilter(),
                    gracePeriodHandler
            );
            logger.verbose("PromosModule", "result : " + result);
            return result;
        } catch (JSONException e) {
            logger.error("PromosModule", "Can't find promos in config : " + promosJsonObject);
            throw new IllegalArgumentException("can't find promos in json");
        }
    }

    /**
     * Promos are built in the order of the names list, and a name listed twice yields two promos.
     * Names without a template, templates without a known "promoType", and configs that
     * createPromo rejects are skipped rather than failing the whole list. The activity observer is
     * subscribed on every call.
     */
    private static PromoList createPromos(JSONObject promoJson,
                                          List<String> promos, final PromosDependencies dependencies) {
        observeActivityCreated(dependencies);
        PromoList result = new PromoList();

        for (String promositonName : promos) {
            // optJSONObject yields null both when the name is absent and when its value is not a
            // JSON object, so both cases are logged and skipped.
            JSONObject promoJsonObject = promoJson.optJSONObject(promositonName);
            if (promoJsonObject == null) {
                dependencies.getAppComponent().getLogger().error("PromosModule", "can't find promo with name " + promositonName);
                continue;
            }

            PromoType type;
            try {
                // getString throws when "promoType" is missing, and that template is skipped. A
                // null from fromName is treated as an unknown type below.
                type = PromoType.fromName(promoJsonObject.getString("promoType"));
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            if (type == null) {
                dependencies.getAppComponent().getLogger().error("PromosModule", "unknown promoType of " + promositonName);
                continue;
            }

            PromoBase promo = createPromo(type, promoJsonObject, dependencies);
            if (promo != null) {
                result.addPromo(promo);
            }
        }
        return result;
    }

    /**
     * Picks a config class and a promo class for the given type. Every type not named in a case
     * falls to the default web promo. SimpleCrossPromo is the only branch that returns null, which
     * createPromos skips. For example, a template whose type is GraphicsPromo gets an
     * ImagePromoConfig with the tablet flag. Its image URL is preloaded, and a GraphicsPromo is
     * built with the same loader and the promo settings.
     */
    private static PromoBase createPromo(PromoType type, JSONObject json, PromosDependencies dependencies) {
        CounterStore counterStore = dependencies.getCounters();
        // The package checker serves as the scheme validator for all three URL-scheme based
        // configs below.
        UrlSchemePromoConfig.SchemeValidator steamValidator = dependencies.getPackageChecker();
        // The promo viewer is the image loader for both graphics promo types, for preloading and
        // for later display.
        ImageLoader graphicsImageLoader = dependencies.getPromoViewer();
        AppComponent appComponent = dependencies.getAppComponent();

        PromoBase result;
        switch (type) {
            case Interstitial: {
                PromoConfig config = new PromoConfig(json);
                result = new InterstitialPromo(config);
                break;
            }
            case INTERSTITIAL_STATIC: {
                PromoConfig config = new PromoConfig(json);
                result = new InterstitialStaticPromo(config);
                break;
            }
            case INTERSTITIAL_VIDEO: {
                PromoConfig config = new PromoConfig(json);
                result = new InterstitialVideoPromo(config);
                break;
            }
            case CustomAction: {
                ActionPromoConfig config = new ActionPromoConfig(json);
                result = new CustomActionPromo(config);
                break;
            }
            case SimpleAlert: {
                DialogPromoConfig config = new DialogPromoConfig(json, counterStore);
                result = new SimpleAlertPromo(config);
                break;
            }
            case SimpleCrossPromo: {
                UrlSchemePromoConfig config = UrlSchemePromoConfig.create(json, counterStore, steamValidator);
                // A cross-promo whose indexes fail validation returns null before any promo object
                // is made, so it also skips the reset-on-update check below.
                if (!config.hasValidIndexes()) {
                    return null;
                }
                result = new CrossPromoAlertPromo(config, dependencies.getAppComponent().getCrossPromo());
                break;
            }
            case GraphicsPromo: {
                ImagePromoConfig config = ImagePromoConfig.create(json, counterStore, steamValidator,
                        isTablet(dependencies));
                // Starts loading the image URL as soon as the promo is built, ahead of any
                // display.
                graphicsImageLoader.preload(config.getImageUrl());
                result = new GraphicsPromo(config, graphicsImageLoader, dependencies.getPromoSettings());
                break;
            }
            case InAppPromo: {
                CloseIconPromoConfig config = CloseIconPromoConfig.create(json,
                        counterStore, steamValidator, isTablet(dependencies));
                graphicsImageLoader.preload(config.getImageUrl());
                result = new InAppGraphicsPromo(config, graphicsImageLoader, dependencies.getPromoSettings());
                break;
            }
            case RateUsPromo: {
                SimplePromoConfig config = new SimplePromoConfig(json, counterStore);
                result = new InterstitialLogPromo(config);
                break;
            }
            case HtmlInAppPromo: {
                BannerPromoConfig config = new BannerPromoConfig(json, appComponent.getPromoResources(), appComponent.getContext());
                result = new HtmlInAppPromo(config);
                break;
            }
            default: {
                WebPromoConfig config = new WebPromoConfig(json, counterStore);
                result = new WebGraphicsLauncher(config);
                break;
            }
        }

        // Only configs flagged reset-on-update take part in version tracking. Other promos never
        // read or write their version counter.
        if (result.getConfig().isResetOnUpdate()) {
            Log.d("Promo", "checking if app updated");
            Storage activityTracker = dependencies.getAppComponent().getActivityTracker();
            checkAppUpdate(result.getConfig(), activityTracker, counterStore);
        }

        return result;
    }

    /**
     * Each CREATED event whose activity is a BaseActivity receives the module dependencies through
     * publish, delivered on the Android main thread.
     */
    private static void observeActivityCreated(final PromosDependencies dependencies) {
        dependencies.getAppComponent().getActivityStates()
                .filter(new Predicate<ActivityEvent>() {
                    @Override
                    public boolean test(ActivityEvent activityEvent) {
                        // instanceof is false for null, so an event whose activity reference is
                        // already empty is filtered out here.
                        Activity activity = activityEvent.activityRef.get();
                        return activityEvent.type == ActivityEvent.EventType.CREATED &&
                                activity instanceof BaseActivity;
                    }
                })
                .map(new Function<ActivityEvent, BaseActivity>() {
                    @Override
                    public BaseActivity apply(ActivityEvent activityEvent) {
                        return (BaseActivity) activityEvent.activityRef.get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseActivity>() {
                    @Override
                    public void accept(BaseActivity activity) {
                        if (activity != null) {
                            activity.publish(dependencies);
                        }
                    }
                });
    }

    /**
     * On a version change, both the click and the impression counter for this promo name go to 0.
     * For example, after an update, a promo shown 5 times and clicked twice starts again from 0
     * and 0.
     */
    private static void checkAppUpdate(PromoConfig config, Storage storage, CounterStore store) {
        if (isVersionChanged(config.getName(), storage, store)) {
            store.getClickCounter(config.getName()).setValue(0);
            store.getImpressionCounter(config.getName()).setValue(0);
        }
    }

    /**
     * Treats the value storage.getCount() returns as the current version code and compares it with
     * the version counter saved under this promo name. It stores the new value before returning,
     * so a change is reported once. For example, a saved 11 and a current 12 give true and save
     * 12, and the next call gives false. If storage throws, the method returns true without
     * saving, so the counters are reset again on every failing check.
     */
    private static boolean isVersionChanged(String name, Storage storage, CounterStore store) {
        try {
            int versionCode = storage.getCount();
            Log.d("Promo", "current version code : " + versionCode);
            Counter versionCounter = store.getVersionCounter(name);
            int value = versionCounter.getValue();
            Log.d("Promo", "saved version for : " + name + " is : " + value);
            boolean result = value != versionCode;
            Log.d("Promo", "result : " + result);
            versionCounter.setValue(versionCode);
            return result;
        } catch (Storage.StorageException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * A promo counts as tablet-sized only when the device type is exactly TABLET; every other type
     * uses the non-tablet config.
     */
    private static boolean isTablet(PromosDependencies dependencies) {
        return dependencies.getAppComponent().getDeviceType() == ConfigManager.DeviceType.TABLET;
    }
}
