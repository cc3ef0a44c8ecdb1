/*
 * Wraps a SeekBar in a vertical LinearLayout, with a bubble above it and a row of two end labels
 * below, and exposes the bar's integer progress as a fraction from 0 to 1. Callers pass plain
 * lambdas for drag start, drag end and every position change; each is optional and is skipped
 * while unset. The bubble shows only between the start and the stop of a touch drag, and all label
 * and bubble texts are set from outside.
 */
package com.dradario.familytracker.featrue.places.details.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * The place radius slider: a track whose position runs from 0 to 1, the labels of its two ends,
 * and a bubble with the value under the thumb while it is dragged.
 */
class RadiusSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * INVISIBLE rather than GONE keeps the bubble's height reserved, so the bar does not shift
     * when a drag shows the bubble.
     */
    private val bubble = TextView(context).apply { visibility = View.INVISIBLE }
    private val startText = TextView(context)
    private val endText = TextView(context)
    /**
     * With max set to STEPS the bar has 1001 integer positions, so position moves in steps of
     * 0.001; for example, progress 250 reads as 0.25.
     */
    private val seekBar = SeekBar(context).apply { max = STEPS }
    private var beginTracking: (() -> Unit)? = null
    private var endTracking: ((Float) -> Unit)? = null
    private var positionListener: ((Float) -> Unit)? = null

    /** Where the thumb is, from 0 to 1. */
    val position: Float
        get() = seekBar.progress / STEPS.toFloat()

    init {
        orientation = VERTICAL
        addView(bubble, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL })
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val labels = FrameLayout(context)
        labels.addView(startText, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START))
        labels.addView(endText, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
        addView(labels, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so the listener fires for drags and for programmatic changes
            // alike.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                positionListener?.invoke(position)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                bubble.visibility = View.VISIBLE
                beginTracking?.invoke()
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                bubble.visibility = View.INVISIBLE
                endTracking?.invoke(position)
            }
        })
    }

    /** Moves the thumb (0 to 1) and tells the position listener. */
    fun setPosition(position: Float) {
        // Clamping pins out-of-range input to an end, so 1.5 becomes progress 1000. toInt
        // truncates, so 0.0015 becomes progress 1 and reads back as 0.001.
        seekBar.progress = (position.coerceIn(0f, 1f) * STEPS).toInt()
        // Reports the value read back from the bar after rounding, not the raw argument. It
        // reports even when the progress did not change, a case in which the bar's own callback
        // stays silent.
        positionListener?.invoke(this.position)
    }

    fun setStartText(text: String) {
        startText.text = text
    }

    fun setEndText(text: String) {
        endText.text = text
    }

    fun setStartTextVisible(visible: Boolean) {
        startText.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setEndTextVisible(visible: Boolean) {
        endText.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setBubbleText(text: String) {
        bubble.text = text
    }

    fun setBeginTrackingListener(listener: () -> Unit) {
        beginTracking = listener
    }

    fun setEndTrackingListener(listener: (Float) -> Unit) {
        endTracking = listener
    }

    fun setPositionListener(listener: (Float) -> Unit) {
        positionListener = listener
    }

    private companion object {
        const val STEPS = 1000
    }
}
