/*
 * Forwards every call, unchanged, to one ProfilePreferencesDataSource and adds no logic. The
 * onboarding setter and getter use its premium-status pair, and isNotificationsAllowed uses
 * observeHasProfile. The progress and profile-created calls map to save(), clear() and
 * hasInCache().
 */
package com.dradario.familytracker.photo.picker;

import com.dradario.familytracker.business.profile.data.local.datasource.ProfilePreferencesDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileProgressRepository {
    private final ProfilePreferencesDataSource dataSource;

    public ProfileProgressRepository(ProfilePreferencesDataSource dataSource) {
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    public final Completable setOnboardingPassed(boolean isPassed) {
        return this.dataSource.updatePremiumStatus(isPassed);
    }

    public final Single<Boolean> isOnboardingPassed() {
        return this.dataSource.getPremiumStatus();
    }

    public final Single<Boolean> isNotificationsAllowed() {
        return this.dataSource.observeHasProfile();
    }

    public final Completable clearProgress() {
        // Calls save(); the clear() call is in markProfileCreated below.
        return dataSource.save();
    }

    public final Completable markProfileCreated() {
       return this.dataSource.clear();
    }

    public final Single<Boolean> isProfileCreated() {
       // OnboardingPassedQuery returns this Single as its whole result.
       return this.dataSource.hasInCache();
    }
}
