package com.dradario.familytracker.photo.picker;

import io.reactivex.Observable;

import java.io.File;

/**
 * Supplies the avatar file wrapped in Observable.
 */
public interface AvatarFileProvider {
    Observable<File> getAvatarFile();
}
