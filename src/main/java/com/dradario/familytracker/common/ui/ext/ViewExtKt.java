/*
 * Gives a View the same unit conversion, colour, font and theme lookups as the Context helpers,
 * mostly by delegating to ContextExtKt with the view's context. It also paints a view's background
 * from a Material shape style filled with a theme colour. The $default bridge supplies fallback
 * shape and colour arguments for callers that omit them, choosing each one by a bit in the mask.
 */
package com.dradario.familytracker.common.ui.ext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.View;

import com.dradario.familytracker.system.R;
import com.google.android.material.shape.ShapeAppearanceModel;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtKt {
    public static final float dpToPx(final View view, final float dp) {
        Intrinsics.checkParameterIsNotNull(view, "$this$dpToPx");
        final Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        return ContextExtKt.dpToPx(context, dp);
    }
    
    public static final int getColorInt(final View view, final int colorRes) {
        Intrinsics.checkParameterIsNotNull(view, "$this$getColorInt");
        return androidx.core.content.ContextCompat.getColor(view.getContext(), colorRes);
    }

    public static final void applyShapeBackground(final View view, final int shapeRes, final int colorAttrRes) {
        Intrinsics.checkParameterIsNotNull(view, "$this$applyShapeBackground");
        // shapeRes is passed both as the shape appearance style and as its overlay, so the overlay
        // applies the same style again.
        final ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder(view.getContext(), shapeRes, shapeRes).build();
        Intrinsics.checkExpressionValueIsNotNull(shapeAppearanceModel, "ShapeAppearanceModel\n   \u2026hapeRes)\n        .build()");
        final com.google.android.material.shape.MaterialShapeDrawable drawable = new com.google.android.material.shape.MaterialShapeDrawable(shapeAppearanceModel);
        // The fill colour comes from a theme attribute rather than a colour resource, so it
        // follows the view's theme; an undefined attribute yields getThemeColor's fallback.
        drawable.setFillColor(ColorStateList.valueOf(getThemeColor(view, colorAttrRes)));
        view.setBackground(drawable);
    }

    // Default-argument bridge: bit 1 falls back to the large component shape, bit 2 to the surface color
    public static void applyShapeBackground$default(final View view, final int shapeRes, final int colorAttrRes, final int mask, final Object marker) {
        // For example, mask 2 keeps the caller's shapeRes but uses the surface colour, and mask 3
        // uses both defaults; the marker argument is ignored.
        applyShapeBackground(view, (mask & 1) != 0 ? R.style.ShapeAppearance_Tracker_LargeComponent : shapeRes,
                (mask & 2) != 0 ? R.attr.colorSurface : colorAttrRes);
    }
    
    public static final void setVisibleOrGone(final View view, final boolean visible) {
        Intrinsics.checkParameterIsNotNull(view, "$this$setVisibleOrGone");
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        }
        else {
            // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }

    public static final float spToPx(final View view, final float sp) {
        Intrinsics.checkParameterIsNotNull(view, "$this$spToPx");
        final Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        return ContextExtKt.spToPx(context, sp);
    }

    public static final Typeface getFont(final View view, final int fontRes) {
        Intrinsics.checkParameterIsNotNull(view, "$this$getFont");
        final Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        return ContextExtKt.getFont(context, fontRes);
    }

    @SuppressLint({ "Recycle" })
    public static final int getThemeColor(final View view, final int themeAttrRes) {
        Intrinsics.checkParameterIsNotNull(view, "$this$getThemeColor");
        // Reads through the view's own context, so a themed context wrapping the view is honoured;
        // -65281 is returned when the attribute is missing, and the array is recycled after the
        // read.
        final TypedArray obtainStyledAttributes = view.getContext().obtainStyledAttributes(new int[] { themeAttrRes });
        Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "context.obtainStyledAttr\u2026intArrayOf(themeAttrRes))");
        final int color = obtainStyledAttributes.getColor(0, -65281);
        obtainStyledAttributes.recycle();
        return color;
    }
}
