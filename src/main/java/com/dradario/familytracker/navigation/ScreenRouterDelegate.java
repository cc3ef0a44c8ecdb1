package com.dradario.familytracker.navigation;

import kotlin.jvm.internal.Intrinsics;
import ru.terrakok.cicerone.Router;

/**
 * The flow's ScreenNavigation on the flow Cicerone's router, so its commands reach the navigator set
 * through the flow's NavigatorHolderWrapper.
 */
public final class ScreenRouterDelegate implements ScreenNavigation {
    private final Router router;

    public ScreenRouterDelegate(Router router) {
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
    public void goBack() {
        this.router.exit();
    }
}
