/*
 * Supplies the current Activity on demand to code that needs one.
 */
package com.dradario.inapplibrary;

import android.app.Activity;

public interface ActivityProvider {

    Activity getActivity();
}
