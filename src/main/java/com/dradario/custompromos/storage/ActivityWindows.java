/*
 * Static helpers that change an Activity's window, either by requesting a window feature and
 * setting and clearing window flags, or by setting system UI visibility flags on the decor view.
 * Both first ask isActivityInvalid and do nothing for a null, finishing or (on API 17 and later)
 * destroyed activity.
 */
package com.dradario.custompromos.storage;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

public final class ActivityWindows {

    public static final void setFullscreen(Activity receiver) {
        boolean invalid = isActivityInvalid(receiver);
        if (!invalid && receiver != null) {
            // Android only accepts requestWindowFeature before the content view is set, so this
            // helper must run early in the activity's setup.
            receiver.requestWindowFeature(1);
            Window window = receiver.getWindow();
            if(window != null) {
                window.setFlags(1024, 1024);
                window.clearFlags(2048);
            }
        }
    }

    public static final void hideSystemUi(Activity receiver) {
        boolean invalid = isActivityInvalid(receiver);
        if (!invalid && receiver != null) {
            // The flags grow with the API level: on API 21 the value is 2 | 4 | 4096 = 4102; below
            // API 16 it stays 2.
            int flags = 2;
            if (Build.VERSION.SDK_INT >= 16) {
                flags |= 4;
            }

            if (Build.VERSION.SDK_INT >= 19) {
                flags |= 4096;
            }

            Window window = receiver.getWindow();
            View decorView = window != null? window.getDecorView():null;
            if(decorView != null) {
                decorView.setSystemUiVisibility(flags);
            }
        }
    }

    public static final boolean isActivityInvalid(Activity activity) {
        // isDestroyed is only called on API 17 and later, so on older devices only null or
        // finishing activities count as invalid.
        return activity == null?true:(activity.isFinishing()?true: (Build.VERSION.SDK_INT < 17?false:activity.isDestroyed()));
    }
}
