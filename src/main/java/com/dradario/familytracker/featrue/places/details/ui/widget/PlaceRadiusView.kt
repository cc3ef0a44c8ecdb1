package com.dradario.familytracker.featrue.places.details.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dradario.familytracker.common.ui.ext.getThemeColor
import com.dradario.familytracker.featrue.places.R
import kotlin.math.min

/**
 * The place's tracking area over the map: a circle of radius metres around the centre, drawn at the
 * map's scale (metersPerPx). When the circle no longer fits (or, right after the radius changed, is
 * less than half the room it has) the view asks for a zoom through its listener: whether to zoom in,
 * the largest circle radius in pixels it has room for, and the radius in metres.
 */
class PlaceRadiusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getThemeColor(R.attr.colorPrimary) and 0x00FFFFFF or 0x33000000
    }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = context.getThemeColor(R.attr.colorPrimary).takeIf { it != Color.MAGENTA } ?: Color.BLUE
    }
    private var radius = 100f
    private var triggerSmallRadius = false
    private var zooming = false
    private var onChangeZoom: ((increase: Boolean, capSize: Float, radius: Float) -> Unit)? = null

    var metersPerPx: Float = 0f
        set(value) {
            field = value
            invalidate()
            checkZoom()
        }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
        checkZoom()
    }

    /** Whether a circle grown too small for its room may ask to zoom in (after the radius changed). */
    fun setTriggerSmallRadius(trigger: Boolean) {
        triggerSmallRadius = trigger
    }

    fun setOnChangeZoomListener(listener: (increase: Boolean, capSize: Float, radius: Float) -> Unit) {
        onChangeZoom = listener
    }

    fun onZoomFinished() {
        zooming = false
    }

    /** The largest circle radius in pixels: 80 % of half the view's shorter side. */
    private fun capSize(): Float = min(width, height) / 2f * 0.8f

    private fun radiusPx(): Float = if (metersPerPx > 0f) radius / metersPerPx else 0f

    private fun checkZoom() {
        val cap = capSize()
        if (zooming || cap <= 0f || metersPerPx <= 0f) return
        val size = radiusPx()
        val increase = when {
            size > cap -> false
            triggerSmallRadius && size < cap / 2f -> true
            else -> return
        }
        zooming = true
        onChangeZoom?.invoke(increase, cap, radius)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        checkZoom()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(radiusPx(), capSize() * 1.25f)
        if (size <= 0f) return
        canvas.drawCircle(width / 2f, height / 2f, size, fill)
        canvas.drawCircle(width / 2f, height / 2f, size, stroke)
    }
}
