/*
 * Gives a CardView a shadow. From API 28 it uses a larger elevation with both outline shadows
 * tinted in the theme's colorPrimary. Otherwise it uses a smaller, untinted elevation.
 */
package com.dradario.familytracker.ui.shadow;

import android.os.Build;

import androidx.cardview.widget.CardView;

import com.dradario.familytracker.common.ui.ext.ViewExtKt;
import com.dradario.familytracker.feature.profile.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardViewShadowKt {

    public static final void applyColorShadow(CardView cardView) {
        // A null card throws here, before any view property is changed.
        Intrinsics.checkParameterIsNotNull(cardView, "$this$applyColorShadow");
        // Colored outline shadows are available from API 28 only
        if (Build.VERSION.SDK_INT >= 28) {
            // The elevation is ViewExtKt.dpToPx of 16 here, against 8 on older versions.
            cardView.setElevation(ViewExtKt.dpToPx(cardView, 16.0F));
            // The same theme color tints both the ambient and the spot shadow.
            int colorPrimary = ViewExtKt.getThemeColor(cardView, R.attr.colorPrimary);
            cardView.setOutlineAmbientShadowColor(colorPrimary);
            cardView.setOutlineSpotShadowColor(colorPrimary);
        } else {
            cardView.setElevation(ViewExtKt.dpToPx(cardView, 8.0F));
        }
    }
}
