/*
 * Puts an avatar into an ImageView: showAvatar draws the initials straight into the view when
 * there is no image URL, and otherwise hands the URL to Glide. Both paths convert the model's dp
 * sizes to pixels for the view's context and render the initials bitmap through AvatarRenderer. In
 * the Glide path that bitmap is the placeholder shown while the image loads. The loaded image is
 * scaled to the same pixel size, center-cropped and given rounded corners with the same radius, so
 * it matches the placeholder's shape.
 */
package com.dradario.familytracker.avatar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dradario.familytracker.common.ui.ext.ContextExtKt;
import com.dradario.familytracker.shared.ui.R;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarImageLoader {
    public AvatarImageLoader() {
    }

    /**
     * Sizes and corner radius are in dp and the text size is in sp; the (int) casts truncate, so
     * 46 dp at a density of 2.625 gives 120.75 and becomes 120 px. The model's text color is
     * resolved as a theme attribute, not used directly as a color.
     */
    private Bitmap renderInitialsBitmap(AvatarModel avatar, Context context) {
        AvatarRenderer renderer = AvatarRenderer.INSTANCE;
        int width = (int) ContextExtKt.dpToPx(context, avatar.getWidth());
        int height = (int) ContextExtKt.dpToPx(context, avatar.getHeight());
        float imageRadius = ContextExtKt.dpToPx(context, avatar.getImageRadius());
        int backgroundColor = avatar.getBackgroundColor();
        String initials = avatar.getInitials();
        Typeface initialsFont = ContextExtKt.getFont(context, R.font.noto_sans_bold);
        int initialsTextColor = ContextExtKt.getThemeColor(context, avatar.getInitialsTextColor());
        float initialsTextSize = ContextExtKt.spToPx(context, avatar.getInitialsTextSize());
        return renderer.createAvatarBitmap(width, height, imageRadius, backgroundColor, initials, initialsFont, initialsTextColor, initialsTextSize);
    }

    private void showInitials(AvatarModel avatar, ImageView imageView) {
        Context context = imageView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "imageView.context");
        imageView.setImageBitmap(this.renderInitialsBitmap(avatar, context));
    }

    @SuppressLint("CheckResult")
    private void loadImage(AvatarModel avatar, ImageView imageView) {
        Context context = imageView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        int width = (int) ContextExtKt.dpToPx(context, avatar.getWidth());
        int height = (int) ContextExtKt.dpToPx(context, avatar.getHeight());
        // The radius is cut to whole pixels here because RoundedCorners takes an int, while the
        // placeholder is drawn with the unrounded float radius.
        int imageRadius = (int) ContextExtKt.dpToPx(context, avatar.getImageRadius());
        // The rendered initials are used until the image at the URL is loaded
        RequestBuilder request = (RequestBuilder) com.bumptech.glide.Glide.with(context).asBitmap().placeholder(new BitmapDrawable(context.getResources(), this.renderInitialsBitmap(avatar, context)));
        request.load(avatar.getImageUrl());
        ((RequestBuilder) request.override(width, height)).apply(((RequestOptions) new RequestOptions().transform(new Transformation[]{new CenterCrop(), new RoundedCorners(imageRadius)})).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(imageView);
    }

    public final void showAvatar(AvatarModel avatar, ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(avatar, "avatar");
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        // Only null counts as no image; an empty URL still goes to Glide.
        if (avatar.getImageUrl() == null)
            showInitials(avatar, imageView);
        else
            loadImage(avatar, imageView);

    }
}
