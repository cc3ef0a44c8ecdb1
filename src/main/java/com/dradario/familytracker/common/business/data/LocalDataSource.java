/*
 * Reads and writes a single stored float as RxJava Single and Completable streams.
 */
package com.dradario.familytracker.common.business.data;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface LocalDataSource {

    Single<Float> getSavedValue();

    Completable saveValue(float value);
}
