@file:JvmName("WindowInsetsExtKt")

package com.dradario.familytracker.common.ui.ext

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A view whose layoutParams are not MarginLayoutParams is recorded with zero margins.
 */
private fun View.recordInitialMarginForView() = Rect(
    (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
)

private fun View.recordInitialPaddingForView() = Rect(
    paddingLeft,
    paddingTop,
    paddingRight,
    paddingBottom
)

/**
 * Sides left unspecified keep their current padding.
 */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/**
 * Applies edge-to-edge system insets to the bottom of an arbitrary [targetView]'s margins
 */
fun View.addSystemBottomMargins(targetView: View = this, isConsumed: Boolean = false) {
    doOnApplyWindowInsets { _, windowInsets, _, initialMargin ->
        val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = initialMargin.bottom + windowInsets.systemWindowInsetBottom
        // Assigning layoutParams again makes the view lay out with the new margin.
        targetView.layoutParams = params
        // The returned insets go on down the hierarchy. Zeroing the bottom keeps children from
        // applying it again.
        if (isConsumed) windowInsets.replaceSystemWindowInsets(
            Rect(windowInsets.systemWindowInsetLeft, windowInsets.systemWindowInsetTop, windowInsets.systemWindowInsetRight, 0)
        )
        else windowInsets
    }
}

/**
 * Applies system bar heights to the top and bottom padding of a target view, then runs [action].
 */
fun View.addSystemVerticalPadding(
    targetView: View = this,
    isConsumed: Boolean = false,
    action: () -> Unit = {}
) {
    doOnApplyWindowInsets { _, windowInsets, initialPadding, _ ->
        targetView.updatePadding(
            top = initialPadding.top + windowInsets.systemWindowInsetTop,
            bottom = initialPadding.bottom + windowInsets.systemWindowInsetBottom
        )
        // This runs on every insets dispatch, after the padding has been set.
        action()
        if (isConsumed) windowInsets.replaceSystemWindowInsets(
            Rect(windowInsets.systemWindowInsetLeft, 0, windowInsets.systemWindowInsetRight, 0)
        )
        else windowInsets
    }
}

/**
 * Calls [block] whenever the view's window insets are applied, passing the view's initial padding and margins
 */
fun View.doOnApplyWindowInsets(
    block: (View, WindowInsetsCompat, Rect, Rect) -> WindowInsetsCompat
) {
    // Create a snapshot of the view's padding state
    val initialPadding = recordInitialPaddingForView()
    // Create a snapshot of the view's margin state
    val initialMargin = recordInitialMarginForView()
    // Set an actual OnApplyWindowInsetsListener which proxies to the given
    // lambda, also passing in the original padding state
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> block(v, insets, initialPadding, initialMargin) }
    // request some insets
    requestApplyInsetsWhenAttached(this)
}

/**
 * Applies bottom system bar height to a bottom padding of a target view
 */
fun View.addSystemBottomPadding(targetView: View = this, isConsumed: Boolean = false) {
    doOnApplyWindowInsets { _, windowInsets, padding, _ ->
        targetView.updatePadding(bottom = padding.bottom + windowInsets.systemWindowInsetBottom)
        if (isConsumed) windowInsets.replaceSystemWindowInsets(
            Rect(windowInsets.systemWindowInsetLeft, windowInsets.systemWindowInsetTop, windowInsets.systemWindowInsetRight, 0)
        )
        else windowInsets
    }
}

/**
 * Requests insets for [view] once it's attached to the window.
 */
private fun requestApplyInsetsWhenAttached(view: View) {
    // Insets are dispatched only to attached views, so an earlier request would do nothing.
    if (view.isAttachedToWindow) {
        // We're already attached, just request as normal
        ViewCompat.requestApplyInsets(view)
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so the request is made only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Applies status bar height to top margin of a target view an [isConsumed] property
 */
fun View.addSystemTopMargins(targetView: View = this, isConsumed: Boolean = false) {
    doOnApplyWindowInsets { _, windowInsets, _, initialMargin ->
        val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = initialMargin.top + windowInsets.systemWindowInsetTop
        targetView.layoutParams = params
        // Only the top inset is consumed; the bottom passes on unchanged.
        if (isConsumed) windowInsets.replaceSystemWindowInsets(
            Rect(windowInsets.systemWindowInsetLeft, 0, windowInsets.systemWindowInsetRight, windowInsets.systemWindowInsetBottom)
        )
        else windowInsets
    }
}

/**
 * This works like addSystemTopMargins but uses padding, taken from the receiver's initial padding.
 */
fun View.addSystemTopPadding(targetView: View = this, isConsumed: Boolean = false) {
    doOnApplyWindowInsets { _, windowInsets, padding, _ ->
        targetView.updatePadding(top = padding.top + windowInsets.systemWindowInsetTop)
        if (isConsumed) windowInsets.replaceSystemWindowInsets(
            Rect(windowInsets.systemWindowInsetLeft, 0, windowInsets.systemWindowInsetRight, windowInsets.systemWindowInsetBottom)
        )
        else windowInsets
    }
}
