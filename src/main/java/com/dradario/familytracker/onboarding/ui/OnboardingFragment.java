/*
 * Renders onboarding from view-model streams: the current page with its button text joined with
 * the promo config's texts, a loading flag, and error events. It sends taps on next, continue and
 * the snackbar's retry back to the view model as Unit values on its input relays. onAttach fetches
 * the view model through the injected factory. onActivityCreated ties a CompositeDisposable to the
 * view lifecycle, then subscribes and sets the click listeners. The subscriptions that update
 * views observe on the main thread.
 */
package com.dradario.familytracker.onboarding.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.common.ui.ext.DisposeOnLifecycleKt;
import com.dradario.familytracker.common.ui.ext.ViewExtKt;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.feature.onboarding.model.ScreenState;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.onboarding.di.OnboardingFactoryProvider;
import com.dradario.familytracker.onboarding.vm.OnboardingViewModel;
import com.dradario.familytracker.promo.config.OnboardingPromoConfig;
import com.dradario.familytracker.system.DisposableUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.harmonybit.family.gps.tracker.locator.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The onboarding pages: "next" moves to the following page, and on the last one, the offer, buys
 * the subscription; "continue" there goes on without it. The view model picks the next screen.
 */
public final class OnboardingFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    private final int layoutRes = R.layout.fragment_onboarding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private OnboardingViewModel viewModel;

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    /**
     * viewModel is set in onAttach. Reading it through this method before then fails with Kotlin's
     * uninitialized-property exception instead of a plain NullPointerException.
     */
    private OnboardingViewModel requireViewModel() {
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return this.viewModel;
    }

    private void bindData() {
        OnboardingViewModel viewModel = this.requireViewModel();
        // The page with its button text, together with the config's texts for it.
        Observable<Pair<Pair<ScreenState, String>, OnboardingPromoConfig>> pages = Observable.combineLatest(
                viewModel.getScreenState(), viewModel.getOnboardingConfig().toObservable(), TuplesKt::to);
        // combineLatest waits until both the page stream and the config have emitted once. After
        // that, showPage runs again whenever either one changes.
        DisposableUtils.disposeWith(pages.observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> this.showPage(page.getFirst().getFirst(), page.getFirst().getSecond(), page.getSecond())), this.disposables);
        DisposableUtils.disposeWith(viewModel.getPurchaserLoadingState().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLoading), this.disposables);
        DisposableUtils.disposeWith(viewModel.getErrorEvent().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showError), this.disposables);
        // Nothing is bought or left without these subscriptions.
        DisposableUtils.disposeWith(viewModel.getPurchaseClickedState().subscribe(), this.disposables);
        DisposableUtils.disposeWith(viewModel.getExitClickedState().subscribe(), this.disposables);
    }

    private void bindViewActions() {
        View view = this.requireView();
        // The same input is sent on every page, and the fragment does not branch on the page, so
        // the view model decides what a tap on next means.
        view.findViewById(R.id.btn_next).setOnClickListener(it -> send(this.requireViewModel().getUpdateScreenStateInput()));
        // showPage makes skip visible only on the offer page, so this listener is reachable only
        // there.
        view.findViewById(R.id.btn_skip).setOnClickListener(it -> send(this.requireViewModel().getExitClickedInput()));
    }

    /**
     * The inputs are relays, which never throw.
     */
    private static void send(Consumer<Unit> input) {
        // Consumer.accept declares a checked Exception. Wrapping it lets the call sit inside a
        // click-listener lambda.
        try {
            input.accept(Unit.INSTANCE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void showPage(ScreenState state, String buttonText, OnboardingPromoConfig config) {
        View view = this.requireView();
        // Any state other than FIRST and SECOND, OFFER included, takes the third screen's title.
        String title = state == ScreenState.FIRST ? config.getFirstScreenTitle()
                : state == ScreenState.SECOND ? config.getSecondScreenTitle() : config.getThirdScreenTitle();
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        boolean offer = state == ScreenState.OFFER;
        TextView details = view.findViewById(R.id.tv_subscription_details);
        // The details text is set on every page but shown only on the offer page.
        details.setText(config.getSubscriptionDetails());
        ViewExtKt.setVisibleOrGone(details, offer);
        MaterialButton next = view.findViewById(R.id.btn_next);
        // Only the offer page shows the view model's button text. Other pages use the fixed next
        // string and ignore buttonText.
        if (offer) {
            next.setText(buttonText);
        } else {
            next.setText(R.string.onboarding_btn_next);
        }
        ViewExtKt.setVisibleOrGone(view.findViewById(R.id.btn_skip), offer);
    }

    private void showLoading(boolean loading) {
        View view = this.requireView();
        ViewExtKt.setVisibleOrGone(view.findViewById(R.id.progressBar), loading);
        // Both buttons are disabled while loading, so taps are not forwarded while the view model
        // is busy.
        view.findViewById(R.id.btn_next).setEnabled(!loading);
        view.findViewById(R.id.btn_skip).setEnabled(!loading);
    }

    /**
     * The error's message with a retry action; a network error is also reported to analytics.
     */
    private void showError(TrackerError error) {
        if (ErrorHandler.Companion.isNetworkError(error)) {
            this.requireViewModel().onNoNetworkError(error.getException());
        }
        // getErrorCode() is used as a string resource id. LENGTH_INDEFINITE keeps the message up
        // until retry is tapped or the snackbar is dismissed or replaced.
        Snackbar snackbar = Snackbar.make(this.requireView(), error.getErrorCode(), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.retry, it -> send(this.requireViewModel().getRetryInput()));
        snackbar.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        // The subscriptions end with the view; a new view subscribes again here.
        DisposeOnLifecycleKt.clearOnDestroy(this.disposables, viewLifecycleOwner);
        this.bindData();
        // Listeners are attached to the current view, so a recreated view gets its own listeners
        // here, just as it gets new subscriptions.
        this.bindViewActions();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // The view model is scoped to this fragment rather than to its view. It therefore outlives
        // view recreation, and the new view's subscriptions see the same state.
        ViewModelProvider.Factory factory = ComponentInjector.getComponent(this, OnboardingFactoryProvider.class).getViewModelFactory();
        OnboardingViewModel vm = new ViewModelProvider(this, factory).get(OnboardingViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(vm, "ViewModelProvider(this, factory)[T::class.java]");
        this.viewModel = vm;
    }

    public static final class Companion {
        /**
         * Takes no arguments; everything the screen shows comes from the view model.
         */
        public final Fragment newInstance() {
            return new OnboardingFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
