package com.dradario.familytracker.navigation;

import kotlin.jvm.internal.Intrinsics;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Holds the flow Cicerone's navigator holder. Commands sent while no navigator is set wait in it
 * until the next setNavigator.
 */
public final class NavigatorHolderWrapper implements NavigatorRemover {
    private final NavigatorHolder navigatorHolder;

    public NavigatorHolderWrapper(NavigatorHolder navigatorHolder) {
        Intrinsics.checkParameterIsNotNull(navigatorHolder, "navigatorHolder");
        this.navigatorHolder = navigatorHolder;
    }

    public final void setNavigator(Navigator navigator) {
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        this.navigatorHolder.setNavigator(navigator);
    }

    @Override
    public void removeNavigator() {
        this.navigatorHolder.removeNavigator();
    }
}
