/*
 * Dagger module that configures the promo library's ConfigManager, exposes it as a
 * FeatureProvider, and wraps that provider in a RemoteConfig. provideFeatureProvider sets logging,
 * store, orientation, offline mode, the cross-promo listener and a purchase filter backed by
 * ProductPurchaser before it builds. provideRemoteConfig depends on the FeatureProvider binding,
 * so this configuration runs before any RemoteConfig is created.
 */
package com.dradario.familytracker.di.module;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.promotions.ConfigHelper;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.TrackerFeatureProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.dradario.familytracker.promo.events.PromoSwapListener;
import com.dradario.inapplibrary.IaProduct;

import java.util.Set;

import dagger.Module;
import dagger.Provides;
import kotlin.collections.CollectionsKt;

@Module
public final class PromoModule {
    /**
     * The promo config server's URL, a JVM system property; without it the library builds the URL
     * of its own config host (tests set it to the stand-in server's /v2/promos).
     */
    public static final String PROMO_CONFIG_URL_PROPERTY = "familytracker.promoConfigUrl";


    @Provides
    public FeatureProvider provideFeatureProvider(Application app, final ProductPurchaser purchaser) {
        ConfigManager.Builder builder = ConfigManager.builder(app);
        builder.setLogLevel(getLogLevel());
        builder.setLogger(Logger.DEFAULT);
        builder.setStore(ConfigManager.Store.GOOGLE);
        builder.setOrientation(ConfigManager.Orientation.PORTRAIT);
        // Maps the promo purchase descriptions to in-app products and hands them to the purchaser
        builder.setFilter(purchaseDescriptions -> {
            // Each description becomes an IaProduct keyed by its storeId. A configKey of "subs"
            // gives SUBSCRIPTION, and any other value gives NON_CONSUMABLE, including null, since
            // "subs".equals(null) is false. For example, entries (a, "subs") and (b, "inapp")
            // yield one subscription and one non-consumable.
            Set<IaProduct> ids = CollectionsKt.toSet(
                    CollectionsKt.map(purchaseDescriptions, entry -> new IaProduct(entry.storeId,
                            "subs".equals(entry.configKey) ? IaProduct.Type.SUBSCRIPTION : IaProduct.Type.NON_CONSUMABLE))
            );

            // The purchaser's answer is returned to the library as the filter result.
            return purchaser.checkOwnedSkus(ids);
        });
        builder.enableOffline();
        builder.setCrossPromo(PromoSwapListener.INSTANCE);
        builder.enableLogging();
        // Read on each call, so a property set after a FeatureProvider was built affects only
        // providers built later.
        String promoPrefix = System.getProperty(PROMO_CONFIG_URL_PROPERTY);
        if (promoPrefix != null) {
            builder.setPromoPrefix(promoPrefix);
        }
        return new TrackerFeatureProvider(ConfigHelper.create(builder));
    }

    @NonNull
    private ConfigManager.LogLevel getLogLevel() {
        return ConfigManager.LogLevel.SILENT;
    }

    @Provides
    public RemoteConfig provideRemoteConfig(FeatureProvider featureProvider) {
        return new RemoteConfig(featureProvider);
    }
}
