/*
 * Window-insets callback that configureMapUi installs on the map view. Each time insets are
 * applied, it sets the map's bottom padding to the bottom system-window inset, so map controls and
 * camera centering stay clear of the bottom system bar. The insets are returned unchanged.
 */
package com.dradario.familytracker.feature.map.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class WindowInsetsListener extends Lambda<WindowInsetsCompat> implements Function4<View, WindowInsetsCompat, Rect, Rect, WindowInsetsCompat> {

    final GoogleMap val$map;

    WindowInsetsListener(GoogleMap map) {
        super(4);
        val$map = map;
    }

    @NotNull
    public final WindowInsetsCompat invoke(@NotNull View view, @NotNull WindowInsetsCompat insets, @NotNull Rect padding, @NotNull Rect margin) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(insets, "insets");
        Intrinsics.checkParameterIsNotNull(padding, "<anonymous parameter 2>");
        Intrinsics.checkParameterIsNotNull(margin, "<anonymous parameter 3>");
        // Only the bottom edge is padded, while top, left and right stay 0. The view, padding and
        // margin arguments are ignored.
        val$map.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
        return insets;
    }
}
