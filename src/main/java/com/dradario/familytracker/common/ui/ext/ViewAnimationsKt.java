/*
 * Animates views in and out with paired helpers: moveOut slides a view left while fading it and
 * moveIn brings it back, while fadeOut shrinks and hides a view and fadeIn restores it. Visibility
 * is never changed, only alpha, translation and scale.
 */
package com.dradario.familytracker.common.ui.ext;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimationsKt {
    public static final void moveIn(final View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$moveIn");
        view.animate().alpha(1.0f).translationX(0.0f).setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator()).start();
    }
    
    public static final void moveOut(final View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$moveOut");
        final Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        final Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        final float screenWidthDp = (float)resources.getConfiguration().screenWidthDp;
        // The slide offset is the configuration's screenWidthDp, negated and used directly as the
        // translationX target.
        view.animate().alpha(0.0f).translationX(-screenWidthDp).setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator()).start();
    }
    
    public static final void fadeIn(final View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$fadeIn");
        // Resets scale to 1 as well as alpha, so it undoes fadeOut, which collapses both scale
        // axes to 0.
        view.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).start();
    }
    
    public static final void fadeOut(final View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$fadeOut");
        view.animate().alpha(0.0f).scaleX(0.0f).scaleY(0.0f).start();
    }
}
