/*
 * Converts density units to pixels and resolves colours and fonts from resources or the current
 * theme for a Context; several View helpers in this package delegate to these.
 */
package com.dradario.familytracker.common.ui.ext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtKt {
    public static final float dpToPx(final Context context, final float dp) {
        Intrinsics.checkParameterIsNotNull(context, "$this$dpToPx");
        final Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // The scale is densityDpi over the 160 dpi baseline, kept in float, so 480 dpi gives 3.0
        // and 8 dp becomes 24 px instead of being truncated.
        return dp * (resources.getDisplayMetrics().densityDpi / 160.0f);
    }

    public static final int getColorInt(final Context context, final int colorRes) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getColorInt");
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }

    public static final float spToPx(final Context context, final float sp) {
        Intrinsics.checkParameterIsNotNull(context, "$this$spToPx");
        final Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so unlike dpToPx the result also follows the
        // user's font scale.
        return TypedValue.applyDimension(2, sp, resources.getDisplayMetrics());
    }

    public static final Typeface getFont(final Context context, final int fontRes) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getFont");
        final Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, fontRes);
        // ResourcesCompat.getFont may return null; a null result is turned into a
        // NullPointerException here rather than being handed back to the caller.
        if (typeface == null) {
            Intrinsics.throwNpe();
        }
        return typeface;
    }

    @SuppressLint({ "Recycle" })
    public static final int getThemeColor(final Context context, final int themeAttrRes) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getThemeColor");
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[] { themeAttrRes });
        Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "obtainStyledAttributes(intArrayOf(themeAttrRes))");
        // Returns -65281 when the theme does not define the attribute; the array is recycled only
        // after the value has been read.
        final int color = obtainStyledAttributes.getColor(0, -65281);
        obtainStyledAttributes.recycle();
        return color;
    }
}
