/*
 * Draws a string centred in a width-by-height box on a canvas, placing it with the paint's own
 * text metrics.
 */
package com.dradario.familytracker.common.ui.ext;

import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

public final class CanvasTextKt {
    public static final void drawTextAtCenter(final Canvas canvas, final String text, final int height, final int width, final Paint paint) {
        Intrinsics.checkParameterIsNotNull(canvas, "$this$drawTextAtCenter");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        // The baseline sits below the middle by half of ascent plus descent; ascent is negative,
        // so with ascent -30, descent 10 and height 100 the baseline is 50 + 10 = 60.
        final float y = height / 2.0f - (paint.descent() + paint.ascent()) / 2.0f;
        canvas.drawText(text, width / 2.0f - paint.measureText(text) / 2.0f, y, paint);
    }
}
