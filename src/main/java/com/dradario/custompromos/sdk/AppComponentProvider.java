package com.dradario.custompromos.sdk;

/**
 * Simple dependencies provider interface
 */
public interface AppComponentProvider {
    /**
     * Gives access to the app-wide dependency set.
     */
    AppComponent getAppComponent();
}
