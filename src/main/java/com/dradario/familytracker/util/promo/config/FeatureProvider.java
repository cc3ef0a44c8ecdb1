/*
 * Contract for feature configs: a readiness stream, every feature as one list, and a single
 * feature looked up by name and class.
 */
package com.dradario.familytracker.util.promo.config;

import com.dradario.custompromos.Keyed;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface FeatureProvider {
    
    Observable<Boolean> isInitialized();
    
    Single<List<Keyed>> provideAll();
    
    <T extends Keyed> Single<T> provide(String featureName, Class<T> clazz);
}
