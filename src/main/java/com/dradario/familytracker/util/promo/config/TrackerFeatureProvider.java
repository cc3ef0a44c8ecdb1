/*
 * Serves feature configs from a ConfigHelper. provide takes the first value of the helper's stream
 * for one name and class; provideAll requests seven known features one after another, each with a
 * fresh default instance that both supplies the request key and stands in when loading fails, and
 * gathers the results into a list in fixed order. isInitialized only forwards the helper's
 * readiness stream.
 */
package com.dradario.familytracker.util.promo.config;

import com.dradario.custompromos.Keyed;
import com.dradario.custompromos.promotions.ConfigHelper;
import com.dradario.familytracker.promo.config.FriendsPromoConfig;
import com.dradario.familytracker.promo.config.HistoryPromoConfig;
import com.dradario.familytracker.promo.config.LocationPromoConfig;
import com.dradario.familytracker.promo.config.OnboardingPromoConfig;
import com.dradario.familytracker.promo.config.PlacesPromoConfig;
import com.dradario.familytracker.promo.config.PremiumPromoConfig;
import com.dradario.support.SupportFeature;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TrackerFeatureProvider implements FeatureProvider {
    private final ConfigHelper configHelper;
    
    @Override
    public <T extends Keyed> Single<T> provide(String featureName, Class<T> clazz) {
        // An empty completion becomes a NoSuchElementException; provideAll turns that, like any
        // other error, into the default.
        return configHelper.getFeature(featureName, clazz).firstOrError();
    }
    
    /**
     * Requests every known feature, falling back to its default when loading fails.
     */
    @Override
    public Single<List<Keyed>> provideAll() {
        // Raw array sized for the seven features below; adding a feature means growing it and
        // filling a new slot.
        Single[] features = new Single[7];
        Keyed locationDefault = new LocationPromoConfig();
        // The default's own key names the request, and the same instance is returned if the
        // request errors.
        features[0] = provide(locationDefault.getKey(), LocationPromoConfig.class)
                .onErrorReturn(new DefaultOnError(locationDefault))
                .map(KeyedIdentity.INSTANCE);
        Keyed libraryDefault = new SupportFeature();
        features[1] = provide(libraryDefault.getKey(), SupportFeature.class)
                .onErrorReturn(new DefaultOnError(libraryDefault))
                .map(KeyedIdentity.INSTANCE);
        Keyed onboardingDefault = new OnboardingPromoConfig();
        features[2] = provide(onboardingDefault.getKey(), OnboardingPromoConfig.class)
                .onErrorReturn(new DefaultOnError(onboardingDefault))
                .map(KeyedIdentity.INSTANCE);
        Keyed premiumDefault = new PremiumPromoConfig();
        features[3] = provide(premiumDefault.getKey(), PremiumPromoConfig.class)
                .onErrorReturn(new DefaultOnError(premiumDefault))
                .map(KeyedIdentity.INSTANCE);
        Keyed historyDefault = new HistoryPromoConfig();
        features[4] = provide(historyDefault.getKey(), HistoryPromoConfig.class)
                .onErrorReturn(new DefaultOnError(historyDefault))
                .map(KeyedIdentity.INSTANCE);
        Keyed placesDefault = new PlacesPromoConfig();
        features[5] = provide(placesDefault.getKey(), PlacesPromoConfig.class)
                .onErrorReturn(new DefaultOnError(placesDefault))
                .map(KeyedIdentity.INSTANCE);
        Keyed friendsDefault = new FriendsPromoConfig();
        features[6] = provide(friendsDefault.getKey(), FriendsPromoConfig.class)
                .onErrorReturn(new DefaultOnError(friendsDefault))
                .map(KeyedIdentity.INSTANCE);
        // concatMapSingle subscribes to each Single only after the previous one succeeds, so
        // requests run one at a time and the list order matches the array: location, support,
        // onboarding, premium, history, places, friends.
        return Flowable.fromIterable(CollectionsKt.listOf(features))
                .concatMapSingle(SingleIdentity.INSTANCE)
                .toList();
    }
    
    @Override
    public Observable<Boolean> isInitialized() {
        return configHelper.observeManagerReady();
    }
    
    public TrackerFeatureProvider(ConfigHelper configHelper) {
        super();
        this.configHelper = configHelper;
    }
}
