/*
 * Hides the soft keyboard from a given view's window, or from an activity's focused view.
 */
@file:JvmName("KeyboardExtKt")

package com.dradario.familytracker.common.ui.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

//Hides keyboard from current focus
fun Activity.hideKeyboardFromCurrentFocus() {
    // Does nothing when no view has focus.
    currentFocus?.hideKeyboard()
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
