/*
 * Converts dp to pixels, reads theme colours and shows or hides a loader dialog for a fragment,
 * and restyles a Snackbar's rounded background, message text and action button in place.
 */
@file:JvmName("UiExtKt")

package com.dradario.familytracker.common.ui.ext

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.dradario.familytracker.core.ui.R
import com.dradario.familytracker.fragment.LoaderDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

fun Fragment.dpToPx(dp: Float): Float {
    // Needs the fragment to be attached, as requireContext throws otherwise.
    return ContextExtKt.dpToPx(requireContext(), dp)
}

@SuppressLint("Recycle")
@ColorInt
fun Fragment.getThemeColor(@AttrRes themeAttrRes: Int): Int {
    val attributes = requireContext().obtainStyledAttributes(intArrayOf(themeAttrRes))
    // Magenta comes back when the attribute doesn't resolve to a colour.
    val colorHotPink = attributes.getColor(0, Color.MAGENTA)
    // Recycled only after the colour is read into a local value.
    attributes.recycle()
    return colorHotPink
}

fun Fragment.showLoading(visible: Boolean) {
    // Kotlin reads LoaderDialogFragment.Companion as the nested class, not the Java static field of the
    // same name; the companion holds no state, so a new one does the same.
    if (visible) {
        LoaderDialogFragment.Companion(null).showLoader(requireFragmentManager())
    } else {
        LoaderDialogFragment.Companion(null).dismissLoader(requireFragmentManager())
    }
}

/**
 * Java callers see this as styleSnackbar; the casts below expect a GradientDrawable background and
 * a SnackbarContentLayout whose first two children are the message and the action button, and
 * throw otherwise.
 */
@JvmName("styleSnackbar")
fun Snackbar.init(resources: Resources, anchorView: View?) {
    (this.view.background as GradientDrawable).run {
        cornerRadius = resources.getDimension(R.dimen.small_corner_size)
        view.background = this
    }
    val contentLayout = (this.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
    val text = contentLayout.getChildAt(0) as TextView
    val button = contentLayout.getChildAt(1) as Button

    text.run {
        typeface = ViewExtKt.getFont(view, R.font.noto_sans_regular)
        textSize = 15f
    }

    button.run {
        typeface = ViewExtKt.getFont(view, R.font.noto_sans_medium)
        setTextColor(ViewExtKt.getColorInt(view, R.color.snackbar))
    }
    // Without an anchor the snackbar keeps its default position.
    anchorView?.let {
        setAnchorView(it)
    }
}
