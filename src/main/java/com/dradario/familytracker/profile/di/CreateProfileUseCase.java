/*
 * Creates a profile in a strict sequence: fetch a push token, create the profile with the name,
 * avatar and that token, clear the cache, then load the profile and drop the loaded value. Each
 * step starts only after the previous one completes. An error at any step ends the Completable and
 * skips the rest.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.CacheCleaner;
import com.dradario.familytracker.photo.picker.ProfileRepository;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CreateProfileUseCase implements Function2<String, File, Completable> {
    private final ProfileRepository profileRepository;
    private final CacheCleaner cacheCleaner;
    /**
     * Its result supplies the deviceToken passed to createProfile.
     */
    private final PushTokenProvider createPushNotificationsToken;

    public CreateProfileUseCase(ProfileRepository profileRepository, CacheCleaner cacheCleaner, PushTokenProvider createPushNotificationsToken) {
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        Intrinsics.checkParameterIsNotNull(cacheCleaner, "cacheCleaner");
        Intrinsics.checkParameterIsNotNull(createPushNotificationsToken, "createPushNotificationsToken");
        this.profileRepository = profileRepository;
        this.cacheCleaner = cacheCleaner;
        this.createPushNotificationsToken = createPushNotificationsToken;
    }

    @Override
    public Completable invoke(final String name, final File avatar) {
        // Only the name is checked; avatar may be null and is forwarded as given.
        Intrinsics.checkParameterIsNotNull(name, "name");
        // The token comes first, so a failed token fetch means createProfile is never called.
        Completable completable = createPushNotificationsToken.invoke()
                .flatMapCompletable(new Function<String, CompletableSource>() {
                    @Override
                    public final Completable apply(String deviceToken) {
                        Intrinsics.checkParameterIsNotNull(deviceToken, "deviceToken");
                        // clearCache() and loadProfile() are called when this function runs, but
                        // andThen subscribes to each only after the step before it has completed.
                        // ignoreElement then keeps only success or error.
                        return profileRepository
                                .createProfile(name, avatar, deviceToken)
                                .andThen(
                                        cacheCleaner.clearCache()
                                )
                                .andThen(
                                        profileRepository.loadProfile()
                                )
                                .ignoreElement();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(completable, "createPushNotificationsT\u2026reElement()\n            }");
        return completable;
    }
}
