/*
 * Activity-level Dagger module that binds AvatarFileProvider to a CropPhotoPicker built around the
 * injected RootActivity.
 */
package com.dradario.familytracker.di.data;

import androidx.annotation.NonNull;

import com.dradario.familytracker.photo.picker.AvatarFileProvider;
import com.dradario.familytracker.photo.picker.CropPhotoPicker;
import com.dradario.familytracker.screen.root.RootActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class RootActivityModule {

    /**
     * Has no static instance, so its factory must be given a module object; each call makes a new
     * picker.
     */
    @Provides
    public AvatarFileProvider provideActivityRepository(@NonNull RootActivity activity) {
        return new CropPhotoPicker(activity);
    }
}
