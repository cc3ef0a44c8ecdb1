/*
 * Maps a Profile to whether its id is non-null and non-empty; WrongLinkViewModel.hasProfile uses
 * the shared instance. For example, an id of null or "" gives false, and "a1" gives true.
 */
package com.dradario.familytracker.acceptinvite.vm;

import com.dradario.familytracker.profile.mapper.Profile;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class NonEmptyMapper implements Function<Profile, Boolean> {
    public static final NonEmptyMapper instance;

    public final boolean isNonEmpty(Profile it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        CharSequence id = (CharSequence)it.getId();
        return !(id == null || id.length() == 0);
    }

    @Override
    public Boolean apply(Profile it) {
        return isNonEmpty(it);
    }

    private NonEmptyMapper() {
    }

    static {
        NonEmptyMapper mapper = new NonEmptyMapper();
        instance = mapper;
    }
}
