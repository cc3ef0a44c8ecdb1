/*
 * Builds a user's marker avatar from initials. AvatarRenderer draws them in the white color
 * resource over the model's background color, using a typeface loaded once. All sizes are
 * converted from dp and sp once, in the constructor.
 */
package com.dradario.familytracker.marker.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.dradario.familytracker.common.ui.ext.ContextExtKt;
import com.dradario.familytracker.avatar.AvatarRenderer;
import com.dradario.familytracker.resources4.ColorResources;
import com.dradario.familytracker.resources4.Fonts;
import com.dradario.familytracker.map.model2.MarkerModel;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProvideTextAvatarMarkerImage implements Function2<MarkerModel.User, Context, Single<Bitmap>> {
  private final float avatarWidth;
  private final float avatarHeight;
  private final float circleSize;
  private final Typeface typeface;
  private final float textSize;

  @Override
  public Single<Bitmap> invoke(MarkerModel.User model, Context context) {
    Intrinsics.checkParameterIsNotNull(model, "model");
    Intrinsics.checkParameterIsNotNull(context, "context");
    // Single.just takes a finished value, so the bitmap is drawn on the calling thread as soon as
    // invoke runs, not at subscribe time, and every subscriber gets that same bitmap.
    Single single = Single.just(this.drawAvatar(model, context));
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(avatar)");
    return single;
  }

  private final Bitmap drawAvatar(MarkerModel.User model, Context context) {
    // The int casts truncate the sizes to whole pixels, so a converted 114.75 becomes 114; circle
    // and text sizes stay float.
    return AvatarRenderer.INSTANCE.createAvatarBitmap((int) this.avatarWidth, (int) this.avatarHeight, this.circleSize, model.getBackgroundColor(), model.getInitials(), this.typeface, ContextExtKt.getColorInt(context, ColorResources.white), this.textSize);
  }

  public ProvideTextAvatarMarkerImage(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.avatarWidth = ContextExtKt.dpToPx(context, 57.0F);
    this.avatarHeight = ContextExtKt.dpToPx(context, 57.0F);
    this.circleSize = ContextExtKt.dpToPx(context, 24.0F);
    this.typeface = ContextExtKt.getFont(context, Fonts.noto_sans_bold);
    this.textSize = ContextExtKt.spToPx(context, 30.0F);
  }
}
