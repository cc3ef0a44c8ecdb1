/*
 * Draws the background behind a swiped place row: a theme error-colored circle grows out from the
 * delete icon while the icon scales and changes tint. onBoundsChange runs update to fix the
 * circle's centre and full radius, and onStateChange animates progress between 0 and 1 through
 * setProgress. draw reads the geometry and progress, so bounds must be set before the first draw.
 */
package com.dradario.familytracker.places.placelist.adapter.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.dradario.familytracker.common.ui.ext.dpToPx
import com.dradario.familytracker.common.ui.ext.getThemeColor
import com.dradario.familytracker.featrue.places.R
import com.google.android.material.animation.ArgbEvaluatorCompat
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.sin

/**
 * verticalMargin is in dp and becomes the pixel inset that clips the top and bottom of the
 * drawing.
 */
internal class DeleteSwipeDrawable(context: Context, verticalMargin: Float = 9f) : Drawable() {

    private var progressAnim: ValueAnimator? = null

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getThemeColor(R.attr.colorError)
        style = Paint.Style.FILL
    }
    private val circle = RectF()
    private var circleX = 0f
    private var circleRadius = 0f
    private val icon = AppCompatResources.getDrawable(context, R.drawable.ic_delete_big)!!.mutate()
    private val iconMargin = context.dpToPx(32f)
    private val verticalMargin = context.dpToPx(verticalMargin).toInt()
    private val iconIntrinsicWidth = icon.intrinsicWidth
    private val iconIntrinsicHeight = icon.intrinsicHeight
    private val leftMargin = context.dpToPx(20f)
    private var progress = 0f
    private val iconTint = context.getThemeColor(R.attr.colorOnBackground)
    private val iconTintActive = context.getThemeColor(R.attr.colorOnSecondary)
    private val interpolator = FastOutSlowInInterpolator()

    private fun update() {
        circle.set(
            bounds.left + leftMargin,
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat()
        )
        // The circle is centred on the icon, which sits iconMargin in from the right edge.
        circleX = circle.right - iconMargin - iconIntrinsicWidth / 2f
        // The radius is hypot(circleX, half height), which reaches x = 0 at the top and bottom
        // edges, so at full progress the circle covers the row when bounds.left is 0; e.g. circleX
        // 300 and height 100 give about 304.
        circleRadius = hypot(
            circle.right - (iconIntrinsicWidth / 2f + iconMargin),
            circle.height() / 2f
        )
        callback?.invalidateDrawable(this)
    }

    private fun setProgress(value: Float) {
        // The value is clamped to 0..1, and an unchanged value skips the redraw.
        val newProgress = value.coerceIn(0f, 1f)
        if (newProgress != progress) {
            progress = newProgress
            callback?.invalidateDrawable(this)
        }
    }

    /**
     * Tint blends linearly over progress 0..0.15, so 0.075 gives the halfway color; above that it
     * is fully active.
     */
    private fun getIconTint(fraction: Float): Int {
        return when {
            fraction < 0f -> iconTint
            fraction > 0.15f -> iconTintActive
            else -> ArgbEvaluatorCompat.getInstance()
                .evaluate((fraction - 0f) / 0.15f, iconTint, iconTintActive)
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.clipRect(
            bounds.left,
            verticalMargin,
            bounds.right,
            bounds.bottom - verticalMargin
        )

        canvas.drawCircle(circleX, circle.centerY(), circleRadius * progress, circlePaint)

        val pi = PI.toFloat()
        // The factor is 1 up to progress ≈ 0.14, peaks at 1.5 near 0.64 (where the sine argument
        // is 2.5π), and eases to about 1.22 at 1, giving a pop.
        val iconScale = 1 +
                (sin((pi * (pi - progress) + 0f).toDouble()) * 0.5f)
                    .coerceIn(0.0, 1.0)
        icon.setBounds(
            (circleX - iconIntrinsicWidth / 2f * iconScale).toInt(),
            (circle.centerY() - iconIntrinsicHeight / 2f * iconScale).toInt(),
            (circleX + iconIntrinsicWidth / 2f * iconScale).toInt(),
            (circle.centerY() + iconIntrinsicHeight / 2f * iconScale).toInt()
        )
        icon.setTint(getIconTint(progress))
        icon.draw(canvas)
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * This must be true for the view to pass its activated state to onStateChange.
     */
    override fun isStateful() = true

    override fun onBoundsChange(bounds: Rect?) {
        bounds ?: return
        update()
    }

    override fun onStateChange(state: IntArray?): Boolean {
        val oldProgress = progress
        // Animate towards full progress while the activated state is set
        val newProgress = if (state?.contains(android.R.attr.state_activated) == true) 1f else 0f
        // The previous animator is cancelled so that two animators never drive progress at once.
        progressAnim?.cancel()
        progressAnim = ValueAnimator.ofFloat(oldProgress, newProgress).apply {
            addUpdateListener { setProgress(it.animatedValue as Float) }
            interpolator = this@DeleteSwipeDrawable.interpolator
            // Duration scales with the distance to travel: 0 to 1 takes 225 ms, and 0.4 back to 0
            // takes 90 ms.
            duration = (abs(newProgress - oldProgress) * 225L).toLong()
            start()
        }
        return newProgress != oldProgress
    }

    /**
     * Alpha and the color filter affect only the circle, not the icon.
     */
    override fun setAlpha(alpha: Int) {
        circlePaint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        circlePaint.colorFilter = filter
    }
}
