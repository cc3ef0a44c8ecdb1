/*
 * Declares RxJava operations to save and clear a profile, check whether one is present, and write
 * and read its premium flag.
 */
package com.dradario.familytracker.business.profile.data.local.datasource;

import io.reactivex.Completable;
import io.reactivex.Single;

public abstract interface ProfilePreferencesDataSource
{
	
	public abstract Completable save();
	
	public abstract Completable clear();
	
	public abstract Single<Boolean> hasInCache();
	
	public abstract Single<Boolean> observeHasProfile();
	
	public abstract Completable updatePremiumStatus(boolean isPremium);
	
	public abstract Single<Boolean> getPremiumStatus();
}
