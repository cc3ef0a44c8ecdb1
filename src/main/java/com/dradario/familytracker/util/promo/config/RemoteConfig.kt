/*
 * Serves promo and support feature configs as RxJava Singles, caching each one by its string key
 * in a concurrent map. On a cache hit the getter returns Single.just of the stored object. On a
 * miss it asks featureProvider and writes the value into the cache on success. updateFeatures can
 * fill or overwrite entries directly. Whether the cache or the provider is used is decided when a
 * property is read, not when its Single is subscribed.
 */
package com.dradario.familytracker.util.promo.config

import com.dradario.custompromos.Keyed as Feature
import com.dradario.familytracker.promo.config.FriendsPromoConfig as FriendsFeature
import com.dradario.familytracker.promo.config.HistoryPromoConfig as HistoryFeature
import com.dradario.familytracker.promo.config.LocationPromoConfig as LocationFeature
import com.dradario.familytracker.promo.config.OnboardingPromoConfig as OnboardingFeature
import com.dradario.familytracker.promo.config.PlacesPromoConfig as PlacesFeature
import com.dradario.familytracker.promo.config.PremiumPromoConfig as PremiumPromoFeature
import com.dradario.support.SupportFeature
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.concurrent.ConcurrentHashMap

class RemoteConfig(private val featureProvider: FeatureProvider) {

    /**
     * Written by updateFeatures and FeatureCacheWriter and read by every getter, so a concurrent
     * map is used.
     */
    private val configMap: ConcurrentHashMap<String, Feature> = ConcurrentHashMap()

    val friends: Single<FriendsFeature>
        get() = getFeature(configMap, "friends", FriendsFeature::class.java)

    val history: Single<HistoryFeature>
        get() = getFeature(configMap, "history", HistoryFeature::class.java)

    val location: Single<LocationFeature>
        get() = getFeature(configMap, "location", LocationFeature::class.java)

    val onboarding: Single<OnboardingFeature>
        get() = getFeature(configMap, "onboarding", OnboardingFeature::class.java)

    val places: Single<PlacesFeature>
        get() = getFeature(configMap, "places", PlacesFeature::class.java)

    val premiumPromo: Single<PremiumPromoFeature>
        get() = getFeature(configMap, "premium_promo", PremiumPromoFeature::class.java)

    val emailSupport: Single<SupportFeature>
        get() = getFeature(configMap, "support", SupportFeature::class.java)

    /**
     * A later feature with the same key replaces the earlier one; an empty list changes nothing.
     */
    fun updateFeatures(features: List<Feature>) {
        features.forEach {
            configMap[it.key] = it
        }
    }

    // Returns the cached feature, otherwise loads it and caches the result
    private fun <T : Feature> getFeature(
        map: ConcurrentHashMap<String, in T>,
        key: String,
        clazz: Class<T>
    ): Single<T> {
        return if(map.containsKey(key)) {
            // This is an unchecked cast: the entry under the key must be an instance of clazz, or
            // a ClassCastException surfaces where the caller uses the value.
            val feature = map[key] as T
            Single.just(feature)
        } else {
            featureProvider.provide(key, clazz)
                .doOnSuccess(FeatureCacheWriter(map, key))
        }
    }

    private class FeatureCacheWriter<T : Feature>(
        private val map: ConcurrentHashMap<String, in T>,
        private val key: String
    ) : Consumer<T> {

        /**
         * Runs only on success, so a failed load caches nothing and the next read asks the
         * provider again. If two loads for one key overlap, the later success overwrites the
         * earlier one.
         */
        override fun accept(t: T) {
            map.put(key, t)
        }
    }

}
