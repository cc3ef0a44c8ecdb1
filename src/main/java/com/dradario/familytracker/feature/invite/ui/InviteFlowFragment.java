/*
 * Hosts the invite flow as a FlowFragment. newInstance stores launch arguments in the fragment
 * bundle, and getLaunchScreen reads them back, or falls back to defaults, to open a
 * PhoneNumberScreen. The navigator holder and router are fetched lazily from the InviteComponent
 * found for this fragment, each one only on first use.
 */
package com.dradario.familytracker.feature.invite.ui;

import androidx.core.os.BundleKt;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.ScreenTransitionArgs;
import com.dradario.familytracker.fragment.FlowFragment;
import com.dradario.familytracker.feature.invite.Layouts;
import com.dradario.familytracker.feature.invite.args.InviteArguments;
import com.dradario.familytracker.feature.invite.di.InviteComponent;
import com.dradario.familytracker.invite.navigation.PhoneNumberScreen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;

public final class InviteFlowFragment extends FlowFragment {

    public static final Companion Companion = new Companion();

    private final int layoutRes = Layouts.fragment_flow;

    private final Lazy<NavigatorRemover> navigatorHolder;
    private final Lazy<ScreenNavigation> router;

    public InviteFlowFragment() {
        // LazyThreadSafetyMode.NONE does no locking, so these values must be read from a single
        // thread. The component lookup is deferred until first access and its result is then kept
        // for the fragment's lifetime.
        navigatorHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> ComponentInjector.findComponent(this, InviteComponent.class).getAppRouter());
        router = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> ComponentInjector.findComponent(this, InviteComponent.class).getFlowRouter());
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    protected Screen getLaunchScreen() {
        // The key must match the one newInstance writes. A fragment created through the
        // no-argument constructor has no bundle, so it gets the default arguments.
        return new PhoneNumberScreen(InviteArguments.getInviteArguments(getArguments(),
                "invite_flow_navigation_argument"));
    }

    @Override
    protected NavigatorRemover getNavigatorHolder() {
        return navigatorHolder.getValue();
    }

    @Override
    protected ScreenNavigation getRouter() {
        return router.getValue();
    }

    public static final class Companion {

        private Companion() {
        }

        public final InviteFlowFragment newInstance(ScreenTransitionArgs launchScreen) {
            InviteFlowFragment fragment = new InviteFlowFragment();
            // The arguments are stored under the shared key. InviteArguments reads them back with
            // getSerializable and casts them to ScreenTransitionArgs.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("invite_flow_navigation_argument", launchScreen)));
            return fragment;
        }
    }
}
