/*
 * Declares the profile store's operations as abstract methods and builds saving on top of them.
 * saveSynchronous reads the stored row and then updates or inserts; save defers that same work to
 * a Completable.
 */
package com.dradario.familytracker.profile.dao;

import com.dradario.familytracker.business.profile.data.local.model.ProfileEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public abstract class ProfileDao {

    public abstract ProfileEntity getSynchronous();

    public abstract Single<ProfileEntity> get();

    public abstract void insertSynchronous(ProfileEntity profile);

    public abstract void updateSynchronous(ProfileEntity profile);

    // An already stored profile keeps its background color on update
    public void saveSynchronous(ProfileEntity profile) {
        ProfileEntity previousProfileEntity = getSynchronous();
        // A null result from getSynchronous is treated as "no stored profile", which selects the
        // insert branch.
        if (previousProfileEntity != null) {
            // copy rebuilds the entity field by field, and only the sixth argument is taken from
            // previousProfileEntity rather than from profile.
            updateSynchronous(profile.copy(profile.getId(), profile.getName(), profile.getBatteryCharge(), profile.getAvatarUrl(), profile.arePushNotificationsEnabled(), previousProfileEntity.getBackgroundColor(), profile.isPremium()));
        } else {
            insertSynchronous(profile);
        }
    }

    public final Completable save(final ProfileEntity profile) {
        // Nothing runs until the Completable is subscribed, and each subscription repeats the
        // read-then-write.
        return Completable.fromAction(() -> saveSynchronous(profile));
    }

    public abstract Single<Boolean> getPremiumStatus();

    public abstract Completable updatePremiumStatus(boolean isPremium);

    public abstract Single<Boolean> has();

    public abstract Flowable<ProfileEntity> observe();
}
