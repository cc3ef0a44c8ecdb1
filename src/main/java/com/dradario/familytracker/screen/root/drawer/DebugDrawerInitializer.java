/*
 * Sets up a drawer layout for its debug panel. The navigation view is padded by the system's
 * vertical window insets through addSystemVerticalPadding, and then the drawer is locked.
 */
package com.dradario.familytracker.screen.root.drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dradario.familytracker.common.ui.ext.WindowInsetsExtKt;
import com.dradario.familytracker.screen.root.RootViewModel;
import com.google.android.material.navigation.NavigationView;

import io.palaima.debugdrawer.view.DebugView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DebugDrawerInitializer {

    static public final void initDebugDrawer(DrawerLayout drawerLayout, NavigationView navigationView, DebugView debugView, RootViewModel viewModel) {
        // All four arguments are checked first, so a null argument throws before any view is
        // changed.
        Intrinsics.checkParameterIsNotNull(drawerLayout, "$this$initDebugDrawer");
        Intrinsics.checkParameterIsNotNull(navigationView, "navigationView");
        Intrinsics.checkParameterIsNotNull(debugView, "debugView");
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        // The three optional arguments at their defaults: the view itself, not consumed, no
        // action.
        WindowInsetsExtKt.addSystemVerticalPadding(navigationView, navigationView, false, () -> Unit.INSTANCE);
        // keep the drawer locked closed
        drawerLayout.setDrawerLockMode(1);
    }
}
