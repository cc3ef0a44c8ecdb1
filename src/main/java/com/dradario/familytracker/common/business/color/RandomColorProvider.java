package com.dradario.familytracker.common.business.color;

import android.content.Context;

import com.dradario.familytracker.common.ui.ext.ContextExtKt;
import com.dradario.familytracker.common.business.ColorPalette;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class RandomColorProvider implements Function0<Integer> {

    private final List<Integer> colors;

    public RandomColorProvider(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The list has six fixed entries resolved from the palette once, when the provider is
        // built. It is never empty, so random() cannot throw.
        this.colors = CollectionsKt.listOf(ContextExtKt.getColorInt(context, ColorPalette.anakiwa), ContextExtKt.getColorInt(context, ColorPalette.malibu), ContextExtKt.getColorInt(context, ColorPalette.saffron_mango), ContextExtKt.getColorInt(context, ColorPalette.heliotrope), ContextExtKt.getColorInt(context, ColorPalette.vivid_tangerine), ContextExtKt.getColorInt(context, ColorPalette.anakiwa));
    }

    @Override
    public Integer invoke() {
        // Picks uniformly among the six list entries on every call.
        return (Integer)CollectionsKt.random(this.colors, Random.Default);
    }
}
