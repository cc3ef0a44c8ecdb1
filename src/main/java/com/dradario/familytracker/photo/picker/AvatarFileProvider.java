package com.dradario.familytracker.photo.picker;

import j.b.q_2;

import java.io.File;

/**
 * Supplies the avatar file wrapped in q_2.
 */
public interface AvatarFileProvider {
    q_2<File> getAvatarFile();
}
