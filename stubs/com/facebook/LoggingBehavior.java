// Stand-in for the Facebook SDK (com.facebook.android:facebook-core), which needs the pre-AndroidX
// support library and a Facebook app id: only the members the app calls.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
