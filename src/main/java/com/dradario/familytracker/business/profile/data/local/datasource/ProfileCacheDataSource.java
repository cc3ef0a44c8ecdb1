/*
 * Declares RxJava operations that save and clear a cached profile and report whether one is held.
 */
package com.dradario.familytracker.business.profile.data.local.datasource;

import io.reactivex.Completable;
import io.reactivex.Single;

public abstract interface ProfileCacheDataSource
{
	
	public abstract Completable save();
	
	public abstract Completable clear();
	
	public abstract Single<Boolean> hasInCache();
}
