/*
 * Adapts the picker-package avatar provider into a no-argument function that returns an Observable
 * of avatar files, so callers can depend on a plain Function0.
 */
package com.dradario.familytracker.profile.di;

import java.io.File;
import kotlin.jvm.functions.Function0;

public final class AvatarFileProvider implements Function0<io.reactivex.Observable<File>> {
    private final com.dradario.familytracker.photo.picker.AvatarFileProvider avatarProvider;

    public AvatarFileProvider(com.dradario.familytracker.photo.picker.AvatarFileProvider avatarProvider) {
        this.avatarProvider = avatarProvider;
    }

    @Override
    public io.reactivex.Observable<File> invoke() {
        // Returns the delegate's Observable as it is, with no extra operators.
        return this.avatarProvider.getAvatarFile();
    }
}
