/*
 * Draws a battery from one clamped charge value. setBatteryCharge stores the value and asks for a
 * redraw, and onDraw paints the outline, the fill and the percentage with a single reused Paint.
 * The view asks for 44 by 14 dp unless the parent dictates otherwise.
 */
package com.dradario.familytracker.feature.map.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dradario.familytracker.common.ui.ext.ViewExtKt;

/**
 * A member's battery: a small battery outline filled to the charge, with the charge in percent
 * beside it. The fill turns red at 15% and below.
 */
public final class BatteryView extends View {
    /**
     * The paint and rect are reused by every draw, with style and colour reset before each shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int batteryCharge;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int getBatteryCharge() {
        return batteryCharge;
    }

    public final void setBatteryCharge(int batteryCharge) {
        // Clamped to 0..100, so 130 shows as 100 and -5 as 0.
        this.batteryCharge = Math.max(0, Math.min(100, batteryCharge));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the wanted size unless the parent's spec caps or fixes it.
        setMeasuredDimension(resolveSize((int) ViewExtKt.dpToPx(this, 44f), widthMeasureSpec),
                resolveSize((int) ViewExtKt.dpToPx(this, 14f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float unit = ViewExtKt.dpToPx(this, 1f);
        float bodyWidth = 16 * unit;
        float height = getHeight();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        paint.setColor(Color.DKGRAY);
        rect.set(unit, 3 * unit, bodyWidth, height - 3 * unit);
        canvas.drawRoundRect(rect, unit, unit, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(batteryCharge <= 15 ? Color.RED : Color.rgb(76, 175, 80));
        // The fill sits 1dp inside the outline and spans up to 13dp. At 50% and density 2, unit is
        // 2px, so the fill runs from 4px to 4 + 26 × 0.5 = 17px.
        canvas.drawRect(2 * unit, 4 * unit, 2 * unit + (bodyWidth - 3 * unit) * batteryCharge / 100f, height - 4 * unit, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(10 * unit);
        // The text starts 3dp right of the body, with its baseline 4dp below the middle.
        canvas.drawText(batteryCharge + "%", bodyWidth + 3 * unit, height / 2 + 4 * unit, paint);
    }
}
