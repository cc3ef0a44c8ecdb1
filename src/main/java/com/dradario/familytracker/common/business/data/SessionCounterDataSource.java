/*
 * Increments a stored session counter and reports completion or failure as a Completable.
 */
package com.dradario.familytracker.common.business.data;

import io.reactivex.Completable;

public interface SessionCounterDataSource {

    Completable incrementSessionCounter();
}
