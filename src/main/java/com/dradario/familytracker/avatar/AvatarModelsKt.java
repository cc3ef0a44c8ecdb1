/*
 * Four size presets that turn an Avatar into an AvatarModel. Each copies the URL, name, background
 * color and initials unchanged, uses the colorOnPrimary theme attribute for the text, and fixes a
 * square size, a text size and a corner radius.
 */
package com.dradario.familytracker.avatar;

import android.content.Context;

import com.dradario.familytracker.shared.ui.R;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarModelsKt {

    /**
     * Big preset: 24 sp text on a 46×46 dp square with 20 dp corners.
     */
    public static final AvatarModel toBigAvatarModel(Avatar avatar) {
        Intrinsics.checkParameterIsNotNull(avatar, "$this$toBigAvatarModel");
        return new AvatarModel(avatar.getImageUrl(), avatar.getName(), avatar.getBackgroundColor(), avatar.getInitials(), R.attr.colorOnPrimary, 24.0F, 46.0F, 46.0F, 20.0F);
    }

    public static final AvatarModel toLargeAvatarModel(Avatar avatar, Context context) {
        Intrinsics.checkParameterIsNotNull(avatar, "$this$toLargeAvatarModel");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Large preset: 48 sp text on a 100×100 dp square with 41 dp corners.
        return new AvatarModel(avatar.getImageUrl(), avatar.getName(), avatar.getBackgroundColor(), avatar.getInitials(), R.attr.colorOnPrimary, 48.0F, 100.0F, 100.0F, 41.0F);
    }

    /**
     * Medium preset: 18 sp text on a 40×40 dp square with 15 dp corners.
     */
    public static final AvatarModel toMediumAvatarModel(Avatar avatar) {
        Intrinsics.checkParameterIsNotNull(avatar, "$this$toMediumAvatarModel");
        return new AvatarModel(avatar.getImageUrl(), avatar.getName(), avatar.getBackgroundColor(), avatar.getInitials(), R.attr.colorOnPrimary, 18.0F, 40.0F, 40.0F, 15.0F);
    }

    /**
     * Small preset: 15 sp text on a 30×30 dp square with 13 dp corners.
     */
    public static final AvatarModel toSmallAvatarModel(Avatar avatar) {
        Intrinsics.checkParameterIsNotNull(avatar, "$this$toSmallAvatarModel");
        return new AvatarModel(avatar.getImageUrl(), avatar.getName(), avatar.getBackgroundColor(), avatar.getInitials(), R.attr.colorOnPrimary, 15.0F, 30.0F, 30.0F, 13.0F);
    }
}
