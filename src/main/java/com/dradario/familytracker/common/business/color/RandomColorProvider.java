/*
 * Returns a random brand color as an int each time it is invoked. It resolves six color resources
 * once, using the context given at construction, and picks from that fixed list on each call.
 */
package com.dradario.familytracker.common.business.color;

import android.content.Context;

import com.dradario.familytracker.common.ui.ext.ContextExtKt;
import com.dradario.familytracker.common.ui.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class RandomColorProvider implements Function0<Integer> {

    private final List<Integer> colors;

    public RandomColorProvider(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // anakiwa is listed twice, so it is returned with chance 2 in 6, and each other color with
        // chance 1 in 6.
        this.colors = CollectionsKt.listOf(ContextExtKt.getColorInt(context, R.color.anakiwa), ContextExtKt.getColorInt(context, R.color.malibu), ContextExtKt.getColorInt(context, R.color.saffron_mango), ContextExtKt.getColorInt(context, R.color.heliotrope), ContextExtKt.getColorInt(context, R.color.vivid_tangerine), ContextExtKt.getColorInt(context, R.color.anakiwa));
    }

    /**
     * The list is never empty, so random() cannot throw here. It draws from Kotlin's shared
     * default Random.
     */
    @Override
    public Integer invoke() {
        return (Integer)CollectionsKt.random(this.colors, Random.Default);
    }
}
