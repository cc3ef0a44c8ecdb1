package com.dradario.familytracker.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

import com.dradario.familytracker.common.ui.ext.ContextExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shape for a Tab View, includes curved bottom
 * @property context used to convert [cornerRadius]
 * @property cornerRadius radius of a [path] curve
 */
public final class CurvedTabShape extends RectShape {
  private final float cornerRadius;
  private final Path path;

  @Override
  public void draw(Canvas canvas, Paint paint) {
    Intrinsics.checkParameterIsNotNull(canvas, "canvas");
    Intrinsics.checkParameterIsNotNull(paint, "paint");
    RectF bounds = this.rect();
    float height = bounds.height();
    float width = bounds.width();
    float radius = this.cornerRadius;
    float curveY = height - radius;
    Path path = this.path;
    // The path is reused on every draw, so it must be reset or earlier outlines would pile up.
    path.reset();
    path.lineTo(0.0F, curveY);
    // Curve ends sit radius above the bottom and the control point radius/2 below it. Height 100,
    // radius 28 gives ends at 72, control 114, lowest point 93.
    path.quadTo(width / 2.0F, height + radius / (float)2, width, curveY);
    path.lineTo(width, 0.0F);
    path.close();
    canvas.drawPath(this.path, paint);
  }

  public CurvedTabShape(Context context, float cornerRadius) {
    super();
    Intrinsics.checkParameterIsNotNull(context, "context");
    // cornerRadius arrives in dp and is stored in pixels.
    this.cornerRadius = ContextExtKt.dpToPx(context, cornerRadius);
    this.path = new Path();
  }

  // Default corner radius is 28 when bit 2 of the mask is set
  public CurvedTabShape(Context context, float cornerRadius, int mask, DefaultConstructorMarker marker) {
    // 28 is in dp and is converted by the main constructor.
    this(context, (mask & 2) != 0 ? 28.0F : cornerRadius);
  }
}
