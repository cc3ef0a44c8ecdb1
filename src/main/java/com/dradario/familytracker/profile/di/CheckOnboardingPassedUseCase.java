/*
 * Reads the onboarding flag through ProfileProgressRepository.isOnboardingPassed and passes it on
 * unchanged. It copies the flag into UserProperties only when the flag is false. A true result
 * writes nothing, so a property that is already set stays as it was.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.common.business.data.UserProperties;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CheckOnboardingPassedUseCase implements Function0<Single<Boolean>> {
    private final ProfileProgressRepository repository;
    private final UserProperties userProperties;

    public CheckOnboardingPassedUseCase(ProfileProgressRepository repository, UserProperties userProperties) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
        this.repository = repository;
        this.userProperties = userProperties;
    }

    @Override
    public Single<Boolean> invoke() {
        // The side effect runs on each successful emission, before the subscriber receives the
        // value.
        Single<Boolean> onboardingPassed = this.repository.isOnboardingPassed().doOnSuccess(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isPassed) {
                // Because only false gets here, setBoardingPassed is always called with false. For
                // example, a stored true emits true and leaves UserProperties untouched.
                if (!isPassed) {
                    UserProperties properties = userProperties;
                    Intrinsics.checkExpressionValueIsNotNull(isPassed, "isPassed");
                    properties.setBoardingPassed(isPassed.booleanValue());
                }

            }
        });
        Intrinsics.checkExpressionValueIsNotNull(onboardingPassed, "repository\n            .\u2026          }\n            }");
        return onboardingPassed;
    }
}
