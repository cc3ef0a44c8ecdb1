package com.dradario.familytracker.di2;

import com.dradario.familytracker.navigation.NavigatorHolderWrapper;
import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenRouterDelegate;
import com.dradario.familytracker.navigation.ScreenRouterImpl;

import kotlin.jvm.internal.Intrinsics;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Holds two separate Cicerone stacks, an app-level one and a flow one. Each has its own router and
 * navigator holder.
 */
public final class NavigationModule {
    private final NavigatorRemover navigatorRemover;
    private final NavigatorHolder navigatorHolder;
    private final ScreenRouterDelegate flowRouter;
    private final ScreenRouterImpl screenRouter;

    public NavigationModule() {
        Cicerone<Router> cicerone = Cicerone.create();
        Intrinsics.checkExpressionValueIsNotNull(cicerone, "appCicerone");
        Router appRouter = cicerone.getRouter();
        Intrinsics.checkExpressionValueIsNotNull(appRouter, "appRouter");
        this.screenRouter = new ScreenRouterImpl(appRouter);
        NavigatorHolder appNavigatorHolder = cicerone.getNavigatorHolder();
        Intrinsics.checkExpressionValueIsNotNull(appNavigatorHolder, "appCicerone.navigatorHolder");
        this.navigatorHolder = appNavigatorHolder;
        // This Router is passed to both the delegate and Cicerone.create, so commands sent through
        // flowRouter reach a navigator set on flowNavigatorHolder. Building a second Router would
        // disconnect them.
        Router flowCiceroneRouter = new Router();
        this.flowRouter = new ScreenRouterDelegate(flowCiceroneRouter);
        Cicerone<Router> flowCicerone = Cicerone.create(flowCiceroneRouter);
        Intrinsics.checkExpressionValueIsNotNull(flowCicerone, "flowCicerone");
        NavigatorHolder flowNavigatorHolder = flowCicerone.getNavigatorHolder();
        Intrinsics.checkExpressionValueIsNotNull(flowNavigatorHolder, "flowCicerone.navigatorHolder");
        // The flow holder is exposed only through this wrapper, while the app holder is exposed as
        // it is.
        this.navigatorRemover = new NavigatorHolderWrapper(flowNavigatorHolder);
    }

    public final NavigatorHolder getNavigatorHolder() {
        return this.navigatorHolder;
    }

    public final ScreenRouter getRouter() {
        return this.screenRouter;
    }

    public final NavigatorRemover getFlowRouter() {
        return this.navigatorRemover;
    }

    public final ScreenNavigation getFlowRouterHolder() {
        return this.flowRouter;
    }
}
