/*
 * Sets up two Cicerone navigation stacks in the constructor and hands out their parts. The
 * app-level stack has its router wrapped in ScreenRouterImpl and its NavigatorHolder exposed as
 * is. The flow-level stack is built around a separately made Router: that router is wrapped in
 * ScreenRouterDelegate and its holder in NavigatorHolderWrapper. Each getter returns the same
 * object on every call, so all users of one module instance share the same stacks. The static
 * methods map each feature's navigation interface to a fixed screen-factory object and read no
 * module state.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.acceptinvite.navigation.AcceptInviteNavigationProvider;
import com.dradario.familytracker.common.ui.action.ActionCallbacks;
import com.dradario.familytracker.feature.onboarding.navigation.OnboardingNavigationProvider;
import com.dradario.familytracker.feature.places.navigation.NavigationProvider;
import com.dradario.familytracker.invite.navigation.InviteScreenProvider;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.navigation.NavigatorHolderWrapper;
import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenRouterDelegate;
import com.dradario.familytracker.navigation.ScreenRouterImpl;
import com.dradario.familytracker.navigation3.TutorialNavigationProvider;
import com.dradario.familytracker.profile.navigation.ProfileNavigationProvider;
import com.dradario.familytracker.screen.factory.CreateProfileScreenFactory;
import com.dradario.familytracker.screen.factory.EditProfileScreenFactory;
import com.dradario.familytracker.screen.factory.InviteScreenFactory;
import com.dradario.familytracker.screen.factory.InviteScreenFactoryDefault;
import com.dradario.familytracker.screen.factory.MapScreenFactory;
import com.dradario.familytracker.screen.factory.MapTutorialScreenFactory;
import com.dradario.familytracker.screen.factory.NavigationScreenFactory;
import com.dradario.familytracker.screen.factory.ProfileScreenFactory;
import com.dradario.familytracker.screen.factory.TutorialScreenFactory;
import com.dradario.familytracker.screen.factory.UserMapScreenFactory;
import com.dradario.familytracker.splash.navigation.SplashNavigationProvider;

import kotlin.jvm.internal.Intrinsics;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class NavigationModule {
    /**
     * The flow stack's NavigatorHolder, wrapped; getFlowRouter returns this, not a router.
     */
    private final NavigatorRemover navigatorRemover;
    private final NavigatorHolder navigatorHolder;
    /**
     * Wraps the flow Router that the flow Cicerone was created around, so commands sent through it
     * go to whatever navigator is set on that Cicerone's holder.
     */
    private final ScreenRouterDelegate flowRouter;
    /**
     * Wraps the app-level router, which is tied to the app navigatorHolder below.
     */
    private final ScreenRouterImpl screenRouter;

    public NavigationModule() {
        // Cicerone.create() makes its own Router, so the app router and app holder below belong to
        // one stack.
        Cicerone<Router> cicerone = Cicerone.create();
        Intrinsics.checkExpressionValueIsNotNull(cicerone, "appCicerone");
        Router appRouter = cicerone.getRouter();
        Intrinsics.checkExpressionValueIsNotNull(appRouter, "appRouter");
        this.screenRouter = new ScreenRouterImpl(appRouter);
        NavigatorHolder appNavigatorHolder = cicerone.getNavigatorHolder();
        Intrinsics.checkExpressionValueIsNotNull(appNavigatorHolder, "appCicerone.navigatorHolder");
        this.navigatorHolder = appNavigatorHolder;
        // The flow Router is made first so the same object can be wrapped by the delegate and
        // handed to Cicerone.create; two separate routers would leave the delegate's commands
        // unheard by the flow holder.
        Router flowCiceroneRouter = new Router();
        this.flowRouter = new ScreenRouterDelegate(flowCiceroneRouter);
        Cicerone<Router> flowCicerone = Cicerone.create(flowCiceroneRouter);
        Intrinsics.checkExpressionValueIsNotNull(flowCicerone, "flowCicerone");
        NavigatorHolder flowNavigatorHolder = flowCicerone.getNavigatorHolder();
        Intrinsics.checkExpressionValueIsNotNull(flowNavigatorHolder, "flowCicerone.navigatorHolder");
        // Only the wrapper is kept, and the flow Cicerone itself is not stored; its router and
        // holder live on through flowRouter and navigatorRemover.
        this.navigatorRemover = new NavigatorHolderWrapper(flowNavigatorHolder);
    }

    public final NavigatorHolder getNavigatorHolder() {
        return this.navigatorHolder;
    }

    public final ScreenRouter getRouter() {
        return this.screenRouter;
    }

    /**
     * Returns the wrapped flow NavigatorHolder, not the ScreenRouterDelegate; that comes from
     * getFlowRouterHolder.
     */
    public final NavigatorRemover getFlowRouter() {
        return this.navigatorRemover;
    }

    public final ScreenNavigation getFlowRouterHolder() {
        return this.flowRouter;
    }

    // The screens each feature opens outside itself, by navigation provider (screen/factory); they hold
    // no state, so the di2 factories call these statically.

    /** The first screen: splash, accept-invite for a link, the map on a member for a push. */
    public static TutorialNavigationProvider provideRootActivityNavigationProvider() {
        // Returns a shared singleton, so every caller gets the same object; the methods below
        // follow the same pattern, with INSTANCE or createDefault.
        return UserMapScreenFactory.INSTANCE;
    }

    public static SplashNavigationProvider provideSplashDependencies() {
        return InviteScreenFactoryDefault.INSTANCE;
    }

    public static OnboardingNavigationProvider provideOnboardingNavigationProvider() {
        return CreateProfileScreenFactory.INSTANCE;
    }

    /** Where create-profile goes on. */
    public static ActionCallbacks provideActionCallbacks() {
        // Returns the static createDefault field of MapScreenFactory, not an INSTANCE.
        return MapScreenFactory.createDefault;
    }

    public static ProfileNavigationProvider provideProfileDependencies() {
        return EditProfileScreenFactory.INSTANCE;
    }

    /** The map's: history offer, invite flow, places, friends, profile. */
    public static ScreenFactory provideScreenFactory() {
        return NavigationScreenFactory.INSTANCE;
    }

    /** Where accepting an invite (from its link or its notification) goes on. */
    public static AcceptInviteNavigationProvider provideNotificationScreenFactory() {
        // Like provideActionCallbacks, this reads a createDefault field rather than INSTANCE.
        return MapTutorialScreenFactory.createDefault;
    }

    public static InviteScreenProvider provideInviteScreenProvider() {
        return TutorialScreenFactory.INSTANCE;
    }

    /**
     * Fully qualified because this ScreenFactory lives in navigation2 and differs from the map
     * ScreenFactory imported above.
     */
    public static com.dradario.familytracker.navigation2.ScreenFactory provideFriendsScreenFactory() {
        return InviteScreenFactory.INSTANCE;
    }

    public static NavigationProvider provideNavigationProvider() {
        return ProfileScreenFactory.INSTANCE;
    }
}
