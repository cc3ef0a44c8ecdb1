package com.dradario.familytracker.navigation;

import com.dradario.familytracker.analytics2.Placement;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The navigation argument of the invite (phone number) screen: its title, the icon of its main
 * button, whether it offers "skip", whether it has a toolbar with a back arrow, what it does after
 * an invite, and where it was opened from.
 */
public final class ScreenTransitionArgs implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int titleRes;
    private final int buttonIconRes;
    private final boolean skipVisible;
    private final boolean toolbarVisible;
    private final ReloadMode navigationMode;
    private final Placement source;

    public ScreenTransitionArgs(int titleRes, int buttonIconRes, boolean skipVisible, boolean toolbarVisible, ReloadMode navigationMode, Placement source) {
        Intrinsics.checkParameterIsNotNull(navigationMode, "navigationMode");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.titleRes = titleRes;
        this.buttonIconRes = buttonIconRes;
        this.skipVisible = skipVisible;
        this.toolbarVisible = toolbarVisible;
        this.navigationMode = navigationMode;
        this.source = source;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getButtonIconRes() {
        return this.buttonIconRes;
    }

    public final boolean isSkipVisible() {
        return this.skipVisible;
    }

    public final boolean isToolbarVisible() {
        return this.toolbarVisible;
    }

    public final ReloadMode getNavigationMode() {
        return this.navigationMode;
    }

    public final Placement getSource() {
        return this.source;
    }
}
