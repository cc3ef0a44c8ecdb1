/*
 * Equality test for location readings, used by ObserveCurrentLocationUseCase to suppress repeated
 * positions.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.map.model.ProfileLocation;
import io.reactivex.functions.BiPredicate;
import kotlin.jvm.internal.Intrinsics;

/** Treats two locations with the same coordinates as equal. */
final class ProfileLocationComparator implements BiPredicate<ProfileLocation, ProfileLocation> {

    public static final ProfileLocationComparator INSTANCE = new ProfileLocationComparator();

    @Override
    public final boolean test(ProfileLocation first, ProfileLocation second) {
        Intrinsics.checkParameterIsNotNull(first, "first");
        Intrinsics.checkParameterIsNotNull(second, "second");
        // Both coordinates must match. A change in latitude or longitude alone makes the pair
        // distinct and lets the new reading through.
        return first.getLat() == second.getLat() && first.getLng() == second.getLng();
    }
}
