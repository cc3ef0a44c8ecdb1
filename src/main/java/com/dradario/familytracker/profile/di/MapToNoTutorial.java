/*
 * Rx mapper that ignores its Boolean input and always returns NO_TUTORIAL; placed after
 * BooleanIdentityPredicate, it only receives true values.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.navigation.TutorialStep;
import io.reactivex.functions.Function;

final class MapToNoTutorial<T, R> implements Function<Boolean, TutorialStep> {
    public static final MapToNoTutorial INSTANCE = new MapToNoTutorial();

    MapToNoTutorial() {
    }

    @Override
    public final TutorialStep apply(Boolean it) {
        return TutorialStep.NO_TUTORIAL;
    }
}
