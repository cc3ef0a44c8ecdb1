package com.dradario.familytracker.di.module;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.promotions.ConfigHelper;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.familytracker.business.purchases.data.purchaser.Purchaser;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.FeatureProviderImpl;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.dradario.familytracker.promo.events.PromoSwapListener;
import com.dradario.inapplibrary.IaProduct;

import java.util.Set;

import dagger.Module;
import dagger.Provides;
import kotlin.collections.CollectionsKt;

/**
 * Dagger module that builds the promo configuration library once and exposes it to the app as a
 * FeatureProvider.
 */
@Module
public final class PromoModule {

    @Provides
    public FeatureProvider provideFeatureProvider(Application app, final Purchaser purchaser) {
        // The builder is configured step by step and handed to ConfigHelper at the end, so every
        // setting must come before that call.
        ConfigManager.Builder builder = ConfigManager.builder(app);
        builder.setLogLevel(getLogLevel());
        builder.setLogger(Logger.DEFAULT);
        builder.setStore(ConfigManager.Store.GOOGLE);
        builder.setOrientation(ConfigManager.Orientation.PORTRAIT);
        // Maps the promo purchase descriptions to in-app products and hands them to the purchaser
        builder.setCrossPromo(purchaseDescriptions -> {
            // Each purchase description becomes an IaProduct of its id and type, and the
            // purchaser's owned check is returned to the library.
            Set<IaProduct> ids = CollectionsKt.toSet(
                    CollectionsKt.map(purchaseDescriptions, entry -> new IaProduct(entry.id, entry.type))
            );

            return purchaser.checkOwnedSkus(ids);
        });
        builder.enableOffline();
        builder.setFilter(PromoSwapListener.INSTANCE);
        builder.enableLogging();
        // The fully configured builder is consumed here; settings made after this line would not
        // be applied.
        return new FeatureProviderImpl(ConfigHelper.instance(builder));
    }

    @NonNull
    private ConfigManager.LogLevel getLogLevel() {
        // Always SILENT, so changing log verbosity means changing this method.
        return ConfigManager.LogLevel.SILENT;
    }

    @Provides
    public RemoteConfig provideRemoteConfig(FeatureProvider featureProvider) {
        return new RemoteConfig(featureProvider);
    }
}
