@file:JvmName("JavaExtBridge")

package com.dradario.familytracker.common.ui.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable

// The extension functions of this package as Kotlin callers name them; the bodies live in the
// package's Java files (ContextExtKt, ViewExtKt, ViewAnimationsKt, TextViewKt, DisposeOnLifecycleKt),
// which Kotlin sees as plain static methods.

fun Context.dpToPx(dp: Float): Float = ContextExtKt.dpToPx(this, dp)

fun Context.getThemeColor(@AttrRes themeAttrRes: Int): Int = ContextExtKt.getThemeColor(this, themeAttrRes)

fun View.getFont(fontRes: Int): Typeface = ViewExtKt.getFont(this, fontRes)

fun View.getColorInt(colorRes: Int): Int = ViewExtKt.getColorInt(this, colorRes)

fun View.setVisibleOrGone(visible: Boolean) = ViewExtKt.setVisibleOrGone(this, visible)

fun View.fadeIn() = ViewAnimationsKt.fadeIn(this)

fun View.fadeOut() = ViewAnimationsKt.fadeOut(this)

fun TextView.setTextWithSpannable(text: CharSequence, textForStyling: String, vararg styles: CharacterStyle) =
    TextViewKt.setTextWithSpannable(this, text, textForStyling, *styles)

fun CompositeDisposable.clearOnDestroy(lifecycleOwner: LifecycleOwner) =
    DisposeOnLifecycleKt.clearOnDestroy(this, lifecycleOwner)

/** The loader dialog over the screen (UiExtKt's showLoading, as Kotlin callers name it). */
fun Fragment.setLoaderVisibility(visible: Boolean) = showLoading(visible)

/** The snackbar look of the app (UiExtKt's Snackbar.init). */
fun Snackbar.styleSnackbar(resources: Resources, anchorView: View?) = init(resources, anchorView)
