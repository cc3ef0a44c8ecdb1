package com.dradario.familytracker.di;

/**
 * Shortcut to the {@link AppComponent} held by {@link AppInjector}.
 */
public final class AppComponentProvider {

    /**
     * Ends in an exception if AppInjector's Companion.init has not run yet.
     */
    public static final AppComponent getComponent() {
        return AppInjector.Companion.getInstance().getComponent();
    }

}
