package com.dradario.familytracker.feature.places.placelist.resources;

import android.content.Context;

import com.dradario.familytracker.common.ui.R;
import com.dradario.familytracker.common.ui.ext.DistanceKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * The texts the place list builds outside a view: template names and distances.
 */
public final class ContextResourceProvider {
    private final Context context;

    public ContextResourceProvider(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final String getString(int stringRes) {
        String text = this.context.getString(stringRes);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(stringRes)");
        return text;
    }

    /** "1.5 km" from a kilometre on, else metres in tens: "340 m". */
    public final String formatDistance(float meters) {
        return DistanceKt.formatDistance(meters, this.context, R.string.map_history_big_distance, R.string.map_history_small_distance);
    }
}
