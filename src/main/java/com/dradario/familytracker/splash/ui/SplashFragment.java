/*
 * Splash screen fragment that gets its SplashViewModel from the injected SplashComponent factory
 * in onAttach and drives it in onActivityCreated. There it ties the CompositeDisposable to the
 * fragment's destroy, paints the window with the theme's colorBackground, subscribes render to the
 * state stream and then sends one Unit through the navigation relay to start. render reacts only
 * to error states, and their retry action sends another Unit through the same relay. Every step
 * after onAttach needs viewModel to be set, or the Kotlin uninitialized-property exception is
 * thrown.
 */
package com.dradario.familytracker.splash.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.common.ui.ext.DisposeOnLifecycleKt;
import com.dradario.familytracker.common.ui.ext.ContextExtKt;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.splash.SplashLayout;
import com.dradario.familytracker.splash.di.SplashComponent;
import com.dradario.familytracker.splash.viewmodel.SplashState;
import com.dradario.familytracker.splash.viewmodel.SplashViewModel;
import com.dradario.familytracker.system.DisposableUtils;
import com.google.android.material.snackbar.Snackbar;
import com.harmonybit.family.gps.tracker.locator.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Splash screen.
 */
public final class SplashFragment extends BaseFragment {

    /**
     * Created in the constructor and cleared on destroy through clearOnDestroy; it holds the state
     * subscription.
     */
    private final CompositeDisposable disposables;
    private HashMap viewCache;
    private SplashViewModel viewModel;
    private final int layoutId;

    private void observeViewModel() {
        final SplashViewModel splashViewModel = this.viewModel;
        // throwUninitializedPropertyAccessException always throws, so the subscribe below runs
        // only after onAttach has set viewModel.
        if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        DisposableUtils.disposeWith(splashViewModel.getStateObservable().subscribe(this::render), this.disposables);
    }

    /**
     * The error state shows the error's message with a retry action, which starts the splash again.
     */
    private void render(SplashState state) {
        final TrackerError error = state.getError();
        // States without an error draw nothing here, so the splash view stays as it is.
        if (error != null) {
            // LENGTH_INDEFINITE keeps the message up until it is dismissed or its action is
            // tapped, so the error does not time out on its own.
            final Snackbar snackbar = Snackbar.make(this.requireView(), error.getErrorCode(), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.retry, view -> this.navigateOnStart());
            snackbar.show();
        }
    }

    private void navigateOnStart() {
        final SplashViewModel splashViewModel = this.viewModel;
        if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Each accept sends one start signal, so the first launch and every retry tap each push a
        // separate Unit.
        splashViewModel.getNavigationRelay().accept(Unit.INSTANCE);
    }

    private void setWindowBackground() {
        // Uses the theme's colorBackground rather than a fixed color, so the window behind the
        // splash matches the current theme.
        final ColorDrawable background = new ColorDrawable(ContextExtKt.getThemeColor(this.requireContext(), android.R.attr.colorBackground));
        final Activity requireActivity = this.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        requireActivity.getWindow().setBackgroundDrawable(background);
    }

    @Override public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DisposeOnLifecycleKt.clearOnDestroy(this.disposables, this);
        this.setWindowBackground();
        // Subscribing before navigateOnStart means every state the view model emits in reaction to
        // the start signal reaches render.
        this.observeViewModel();
        this.navigateOnStart();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // ViewModelProvider keeps one SplashViewModel per ViewModelStore, so a later call for the
        // same store gets the existing instance back instead of a new one.
        ViewModelProvider.Factory factory = ComponentInjector.getComponent(this, SplashComponent.class).getViewModelFactory();
        SplashViewModel splashViewModel = new ViewModelProvider(this, factory).get(SplashViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(splashViewModel, "ViewModelProvider(this, factory)[T::class.java]");
        this.viewModel = splashViewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public SplashFragment() {
        // Fixed at construction and returned by getLayoutRes.
        this.layoutId = SplashLayout.fragment_splash;
        this.disposables = new CompositeDisposable();
    }
}
