package com.dradario.familytracker.navigation;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The navigation argument of the create/edit profile screen: its header icon, the icon of its
 * main button, its title, how it ends, and which parts it shows.
 */
public final class ScreenTransition implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int iconRes;
    private final int buttonIconRes;
    private final int titleRes;
    private final NavigationType navigationType;
    /** The saved profile's name and avatar fill the form (edit). */
    private final boolean prefilled;
    /** The next screen opens above this one instead of in its place. */
    private final boolean addToBackStack;
    /** A back arrow leads back to the screen that opened this one. */
    private final boolean backVisible;
    /** The consent to the terms and the privacy policy must be given first (create). */
    private final boolean consentRequired;

    public ScreenTransition(int iconRes, int buttonIconRes, int titleRes, NavigationType navigationType, boolean prefilled, boolean addToBackStack, boolean backVisible, boolean consentRequired) {
        Intrinsics.checkParameterIsNotNull(navigationType, "navigationType");
        this.iconRes = iconRes;
        this.buttonIconRes = buttonIconRes;
        this.titleRes = titleRes;
        this.navigationType = navigationType;
        this.prefilled = prefilled;
        this.addToBackStack = addToBackStack;
        this.backVisible = backVisible;
        this.consentRequired = consentRequired;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getButtonIconRes() {
        return this.buttonIconRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final NavigationType getNavigationType() {
        return this.navigationType;
    }

    public final boolean isPrefilled() {
        return this.prefilled;
    }

    public final boolean getAddToBackStack() {
        return this.addToBackStack;
    }

    public final boolean isBackVisible() {
        return this.backVisible;
    }

    public final boolean isConsentRequired() {
        return this.consentRequired;
    }
}
