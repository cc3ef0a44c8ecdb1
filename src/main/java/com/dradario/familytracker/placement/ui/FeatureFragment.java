/*
 * In onAttach it reads a PlacementPayload from the arguments and gives its placement to the
 * injected PremiumPromoViewModel. Once the view exists it binds the view model's streams. Promo
 * texts fill the title, details and buy button. The loading state shows the progress bar and
 * disables buying. Errors appear as long snackbars, and the purchase stream runs without a
 * consumer. Buy and close taps go straight to the view model. Views are found through an id-keyed
 * cache that clearViewCache empties. The purchase view is logged only on a fresh open.
 */
package com.dradario.familytracker.placement.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.familytracker.common.ui.ext.DisposeOnLifecycleKt;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.feature.premiumpromo.presentation.PremiumPromoViewModel;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.navigation.PlacementPayload;
import com.dradario.familytracker.premiumpromo.di.PremiumPromoComponent;
import com.dradario.familytracker.system.DisposableUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.harmonybit.family.gps.tracker.locator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The premium offer for one placement (history, profile, a new friend or place, profile
 * creation): the feature config's offer with its buy button; close goes back.
 */
public final class FeatureFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * The bundle key shared by newInstance and onAttach. A mismatch makes onAttach read null and
     * fail on getPlacement.
     */
    private static final String NAVIGATION_ARGUMENT = "premium_promo_navigation_argument";
    private final int layoutRes = R.layout.fragment_premium_promo;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept from onAttach so that onActivityCreated can reach the purchase analytics.
     */
    private PremiumPromoComponent component;
    private PremiumPromoViewModel viewModel;
    private Placement placement;
    /**
     * Maps view ids to views for _$_findCachedViewById. It is created on first use and emptied by
     * clearViewCache.
     */
    private HashMap viewCache;

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // onAttach runs before any view exists, so only injection and argument reading happen
        // here.
        this.component = ComponentInjector.getComponent(this, PremiumPromoComponent.class);
        this.viewModel = new ViewModelProvider(this, component.getViewModelFactory()).get(PremiumPromoViewModel.class);
        // If the fragment was not built through newInstance, argument is null and the next line
        // throws.
        PlacementPayload argument = (PlacementPayload) requireArguments().getSerializable(NAVIGATION_ARGUMENT);
        this.placement = argument.getPlacement();
        // The placement reaches the view model here, before any stream is subscribed in
        // onActivityCreated.
        this.viewModel.setPlacement(this.placement);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        DisposeOnLifecycleKt.clearOnDestroy(this.disposables, viewLifecycleOwner);
        // Logged once per opening, not again when the view is recreated.
        if (savedInstanceState == null) {
            this.component.getPurchaseAnalytics().logPurchaseView(PurchaseSource.PREMIUM_PROMO, this.placement);
        }
        bindData();
        bindViewActions();
    }

    private void bindData() {
        // The title, details and button text come from one config emission, so they change
        // together.
        DisposableUtils.disposeWith(viewModel.getPromoConfig().observeOn(AndroidSchedulers.mainThread()).subscribe(config -> {
            ((TextView) _$_findCachedViewById(R.id.tv_title)).setText(config.getTitle());
            ((TextView) _$_findCachedViewById(R.id.tv_subscription_details)).setText(config.getSubscriptionDetails());
            ((MaterialButton) _$_findCachedViewById(R.id.btn_purchase)).setText(config.getButtonText());
        }), disposables);
        // Loading shows the progress bar and disables the buy button, so a second purchase cannot
        // be started while one is pending.
        DisposableUtils.disposeWith(viewModel.getPurchaserLoadingState().observeOn(AndroidSchedulers.mainThread()).subscribe(loading -> {
            _$_findCachedViewById(R.id.premium_promo_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
            _$_findCachedViewById(R.id.btn_purchase).setEnabled(!loading);
        }), disposables);
        // Subscribed without a consumer so the purchase flow runs while the view exists. Its
        // results are not shown by this fragment.
        DisposableUtils.disposeWith(viewModel.getPurchaseState().subscribe(), disposables);
        // getErrorCode() is used as a string resource id. The snackbar has no retry action and
        // goes away after LENGTH_LONG.
        DisposableUtils.disposeWith(viewModel.getErrorEvent().observeOn(AndroidSchedulers.mainThread()).subscribe(error ->
                Snackbar.make(requireView(), error.getErrorCode(), Snackbar.LENGTH_LONG).show()), disposables);
    }

    private void bindViewActions() {
        _$_findCachedViewById(R.id.btn_purchase).setOnClickListener(it -> viewModel.onPurchaseClicked());
        _$_findCachedViewById(R.id.btn_close).setOnClickListener(it -> viewModel.onCloseClicked());
    }

    /**
     * Looks up each id once and then reuses the result. Before the view exists, getView() is null,
     * so it returns null and caches nothing. An id missing from the layout caches null, and the
     * next call searches the view again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        // The cache is created lazily, so it may still be null if no view was ever looked up.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The payload goes into the arguments bundle, so a fragment that the system recreates
         * reads the same placement in onAttach.
         */
        public final Fragment newInstance(PlacementPayload navigationArgument) {
            Intrinsics.checkParameterIsNotNull(navigationArgument, "navigationArgument");
            Fragment fragment = new FeatureFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable(NAVIGATION_ARGUMENT, navigationArgument);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
