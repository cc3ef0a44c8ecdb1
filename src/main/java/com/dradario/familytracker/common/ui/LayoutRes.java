package com.dradario.familytracker.common.ui;

/**
 * Layout ids of the common UI module.
 */
public final class LayoutRes {
    public static final int layout_loader = R.layout.layout_loader;

    private LayoutRes() {
    }
}
