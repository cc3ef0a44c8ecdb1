package com.dradario.custompromos;

/**
 * Layout ids of the promo activities, read from the generated R.
 */
public final class LayoutResources {

    public static final int activity_graphics = R.layout.activity_graphics;
    public static final int activity_in_app_promo = R.layout.activity_in_app_promo;
    public static final int activity_web_graphics = R.layout.activity_web_graphics;

    private LayoutResources() {
    }
}
