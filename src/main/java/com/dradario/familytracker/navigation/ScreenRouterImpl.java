/*
 * Turns app-level Screen calls into commands on the app's Cicerone router, mapping each Screen to
 * a Cicerone screen as it is sent. replaceScreens is built here from the router's replace and
 * forward commands.
 */
package com.dradario.familytracker.navigation;

import kotlin.jvm.internal.Intrinsics;
import ru.terrakok.cicerone.Router;

/**
 * The app-level ScreenRouter on the app Cicerone's router; each Screen is mapped to a Cicerone screen
 * when it is sent.
 */
public final class ScreenRouterImpl implements ScreenRouter {
    private final Router router;

    public ScreenRouterImpl(Router router) {
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.router = router;
    }

    @Override
    public void navigateTo(Screen screen) {
        Intrinsics.checkParameterIsNotNull(screen, "screen");
        this.router.navigateTo(ScreenMapperKt.toCiceroneScreen(screen));
    }

    @Override
    public void newRootChain(Screen... screens) {
        Intrinsics.checkParameterIsNotNull(screens, "screens");
        this.router.newRootChain(ScreenMapperKt.toCiceroneScreens(screens));
    }

    @Override
    public void replaceScreens(Screen... screens) {
        Intrinsics.checkParameterIsNotNull(screens, "screens");
        ru.terrakok.cicerone.Screen[] ciceroneScreens = ScreenMapperKt.toCiceroneScreens(screens);
        // Example: with X shown, [A, B, C] replaces X with A, then opens B and C above it, so C is
        // shown and back leads to B, then A. An empty array sends nothing.
        for (int i = 0; i < ciceroneScreens.length; i++) {
            if (i == 0) {
                this.router.replaceScreen(ciceroneScreens[i]);
            } else {
                this.router.navigateTo(ciceroneScreens[i]);
            }
        }
    }

    @Override
    public void goBack() {
        // Cicerone's exit, the command the ScreenRouter contract expects to close the activity on
        // the root screen.
        this.router.exit();
    }
}
