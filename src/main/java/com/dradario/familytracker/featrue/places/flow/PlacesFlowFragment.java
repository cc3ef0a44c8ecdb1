package com.dradario.familytracker.featrue.places.flow;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.PlacementResult;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.fragment.FlowFragment;
import com.dradario.familytracker.featrue.places.R;
import com.dradario.familytracker.places.di.PlacesComponent;
import com.dradario.familytracker.places.navigation.ListFragmentProvider;
import com.dradario.familytracker.map.util.NavigationArguments;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00142\u00020\u0001:\u0001\u0014B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0012\u001a\u00020\u0013H\u0014R\u0016\u0010\u0003\u001a\u00020\u00048\u0016X\u0097\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u001b\u0010\u0007\u001a\u00020\b8TX\u0094\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\nR\u001b\u0010\r\u001a\u00020\u000e8TX\u0094\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0011\u0010\f\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0015", d2 = {"Lcom/dradario/familytracker/featrue/places/flow/PlacesFlowFragment;",
        "Lcom/dradario/familytracker/common/ui/fragment/FlowFragment;", "()V", "layoutRes", "", "getLayoutRes", "()I",
        "navigatorHolder", "Lcom/dradario/familytracker/common/navigation/FlowNavigatorHolder;", "getNavigatorHolder",
        "()Lcom/dradario/familytracker/common/navigation/FlowNavigatorHolder;", "navigatorHolder$delegate",
        "Lkotlin/Lazy;", "router", "Lcom/dradario/familytracker/common/navigation/FlowRouter;", "getRouter",
        "()Lcom/dradario/familytracker/common/navigation/FlowRouter;", "router$delegate", "getLaunchScreen",
        "Lcom/dradario/familytracker/common/navigation/Screen;", "Companion", "feature-places_release"}, mv = {1, 1, 16})
public final class PlacesFlowFragment extends FlowFragment {

    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlacesFlowFragment.class), "navigatorHolder",
            "getNavigatorHolder()Lcom/dradario/familytracker/common/navigation/FlowNavigatorHolder;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlacesFlowFragment.class), "router", "getRouter()Lcom/dradario/familytracker/common/navigation/FlowRouter;"))};
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;
    private final int layoutRes = R.layout.fragment_flow;
    private final Lazy navigatorHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NavigatorHolderProvider(this));
    private final Lazy router = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RouterProvider(this));

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Fragment createScreen(PlacementResult navigationArgument) {
            Intrinsics.checkParameterIsNotNull(navigationArgument, "navigationArgument");
            Fragment placesFlowFragment = new PlacesFlowFragment();
            placesFlowFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("place_flow_navigation_argument", navigationArgument)));
            return placesFlowFragment;
        }
    }

    static final class RouterProvider extends Lambda<ScreenNavigation> implements Function0<ScreenNavigation> {
        private final Fragment fragment;

        RouterProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ScreenNavigation invoke() {
            return ComponentInjector.findComponent(fragment, PlacesComponent.class).flowRouter();
        }
    }

    static final class NavigatorHolderProvider extends Lambda<NavigatorRemover> implements Function0<NavigatorRemover> {
        private final Fragment fragment;

        NavigatorHolderProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final NavigatorRemover invoke() {
            return ComponentInjector.findComponent(fragment, PlacesComponent.class).navigator();
        }
    }

    @Override
    protected Screen getLaunchScreen() {
        return new ListFragmentProvider(NavigationArguments.navigationArgumentFrom(
                this.getArguments(), "place_flow_navigation_argument"));
    }

    @Override
    protected NavigatorRemover getNavigatorHolder() {
        Lazy navigatorHolder = this.navigatorHolder;
        KProperty property = $$delegatedProperties[0];
        return (NavigatorRemover) navigatorHolder.getValue();
    }

    @Override
    protected ScreenNavigation getRouter() {
        Lazy router = this.router;
        KProperty property = $$delegatedProperties[1];
        return (ScreenNavigation) router.getValue();
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
