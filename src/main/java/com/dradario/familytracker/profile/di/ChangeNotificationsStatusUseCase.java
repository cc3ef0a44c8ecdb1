/*
 * Switches push notifications on or off. The flag goes to the server through
 * ProfileRepository.update, and the same flag is stored in UserProperties only once that update
 * completes. If the update fails, the local property is left unchanged. The boxed invoke satisfies
 * Function1 and delegates to the primitive one.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.common.business.data.UserProperties;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeNotificationsStatusUseCase implements Function1<Boolean, Completable> {
    private final ProfileRepository profileRepository;
    private final UserProperties userProperties;

    public ChangeNotificationsStatusUseCase(ProfileRepository profileRepository, UserProperties userProperties) {
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
        this.profileRepository = profileRepository;
        this.userProperties = userProperties;
    }

    public Completable invoke(final boolean areEnabled) {
        // name and avatar are null, so they stay as they are
        Completable updateCompletable =
                profileRepository.update(null, null, Boolean.valueOf(areEnabled)).doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        // This is skipped on error, and it runs again on each resubscription that
                        // completes.
                        userProperties.setPushesAllowed(areEnabled);
                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(updateCompletable, "profileRepository.update\u2026shesAllowed(areEnabled) }");
        return updateCompletable;
    }

    @Override
    public Completable invoke(Boolean areEnabled) {
        // A null Boolean throws NullPointerException on unboxing.
        return invoke(areEnabled.booleanValue());
    }
}
