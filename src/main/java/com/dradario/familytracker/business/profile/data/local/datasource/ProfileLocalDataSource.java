package com.dradario.familytracker.business.profile.data.local.datasource;

import com.dradario.familytracker.profile.mapper.Profile;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The stored copy of the user's profile.
 */
public interface ProfileLocalDataSource {

    Single<Boolean> getPremiumStatus();

    Completable updatePremiumStatus(boolean isPremium);

    Completable save(Profile profile);

    // Null values keep the stored ones.
    Completable update(String name, Integer batteryCharge, Boolean arePushNotificationsEnabled);

    Flowable<Profile> observe();

    Single<Boolean> hasInCache();

    Single<Profile> get();
}
