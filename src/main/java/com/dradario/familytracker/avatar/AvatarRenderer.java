/*
 * Draws an initials avatar into a new bitmap: a filled rounded rectangle in the background color,
 * then the initials centered on it. The single instance reuses one static Paint for every call, so
 * each call sets color, text size and typeface before drawing rather than relying on earlier
 * calls.
 */
package com.dradario.familytracker.avatar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.dradario.familytracker.common.ui.ext.CanvasTextKt;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarRenderer {

    public static final AvatarRenderer INSTANCE = new AvatarRenderer();

    private AvatarRenderer() {}

    private static final Paint paint;

    static {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners and the text edges.
        Paint initPaint = new Paint(1);
        initPaint.setTextAlign(Paint.Align.LEFT);
        initPaint.setStyle(Paint.Style.FILL);
        paint = initPaint;
    }

    public final Bitmap createAvatarBitmap(int width, int height, float imageRadius,
                                           int backgroundColor, String initials, Typeface initialsFont, int initialsTextColor,
                                           float initialsTextSize) {
        // Width and height are in pixels and must be positive, or Bitmap.createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "Bitmap.createBitmap(widt\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(0.0F, 0.0F, (float) width, (float) height, imageRadius, imageRadius, paint);
        paint.setColor(initialsTextColor);
        paint.setTextSize(initialsTextSize);
        paint.setTypeface(initialsFont);
        CanvasTextKt.drawTextAtCenter(canvas, initials, height, width, paint);
        return bitmap;
    }
}
