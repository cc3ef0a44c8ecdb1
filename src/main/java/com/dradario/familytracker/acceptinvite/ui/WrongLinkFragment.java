/*
 * Shows the wrong-link message and forwards the user's confirmation to WrongLinkViewModel.
 * onAttach gets the view model from the injected factory. onActivityCreated then pads the
 * container, subscribes to the view model's confirmState and wires the OK button. The back button
 * sends the same confirmation as the OK button. Subscriptions live in one CompositeDisposable tied
 * to the view lifecycle, and views found by id are cached until onDestroyView clears the cache.
 */
package com.dradario.familytracker.acceptinvite.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.system.RxSubscribers;
import com.dradario.familytracker.common.ui.ext.DisposeOnLifecycleKt;
import com.dradario.familytracker.common.ui.ext.WindowInsetsExtKt;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.feature.acceptinvite.R;
import com.dradario.familytracker.invite.accept.di.ViewModelFactoryProvider;
import com.dradario.familytracker.acceptinvite.vm.WrongLinkViewModel;
import com.google.android.material.button.MaterialButton;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WrongLinkFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    private final int layoutRes = R.layout.fragment_wrong_link;
    /**
     * Holds the confirmState subscription. onActivityCreated registers it with clearOnDestroy for
     * the view lifecycle owner.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in onAttach. Each read throws an uninitialized-property exception if onAttach has not
     * yet run.
     */
    private WrongLinkViewModel viewModel;
    /**
     * Map from view id to found View, created on first lookup and emptied by clearViewCache.
     */
    private HashMap viewCache5;

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    private final void bindData() {
        CompositeDisposable disposables = this.disposables;
        WrongLinkViewModel viewModel = this.viewModel;
        if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // This subscription is what makes navigation happen. The relay behind confirmState is
            // a PublishRelay, so a confirmation sent while nothing is subscribed is dropped and
            // nothing routes.
            DisposableUtils.disposeWith(RxSubscribers.subscribeBy(viewModel.getConfirmState()), disposables);
        }
    }

    private final void bindViewActions() {
        ((MaterialButton)this._$_findCachedViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WrongLinkViewModel viewModel = WrongLinkFragment.this.viewModel;
                if(viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    // Sends the same Unit signal as the back button, which leads to the same
                    // routing.
                    viewModel.getConfirmInput().accept(Unit.INSTANCE);
                }
            }
        });
    }

    private final void initUi() {
        LinearLayout container = (LinearLayout)this._$_findCachedViewById(R.id.wrong_link_container);
        Intrinsics.checkExpressionValueIsNotNull(container, "wrong_link_container");
        WindowInsetsExtKt.addSystemVerticalPadding(container, container, false, () -> Unit.INSTANCE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CompositeDisposable disposables = this.disposables;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        // Registered before bindData adds its subscription, so that subscription is disposed
        // together with this view.
        DisposeOnLifecycleKt.clearOnDestroy(disposables, viewLifecycleOwner);
        // These steps look up views, which needs getView to return a view; here it does, unlike in
        // onAttach.
        this.initUi();
        this.bindData();
        this.bindViewActions();
    }

    @Override
    public void onBackPressed() {
        WrongLinkViewModel viewModel = this.viewModel;
        if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // Does not call super, so back never simply pops the screen; it always goes through
            // the view model's routing.
            viewModel.getConfirmInput().accept(Unit.INSTANCE);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // The factory comes from the component found for this fragment. A ViewModelProvider scoped
        // to the fragment returns the same WrongLinkViewModel across configuration changes.
        ViewModelProvider.Factory factory = ComponentInjector.getComponent(this, ViewModelFactoryProvider.class).viewModelFactory();
        ViewModel vm = new ViewModelProvider(this, factory).get(WrongLinkViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(vm, "ViewModelProvider(this, factory)[T::class.java]");
        this.viewModel = (WrongLinkViewModel)vm;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that a later view never gets views from the destroyed hierarchy.
        this.clearViewCache();
    }

    /**
     * Returns the cached view for id, or else finds it under the root view and caches the result.
     * It returns null without caching when there is no view yet. A lookup that found nothing
     * caches null, and since null counts as a miss it is looked up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if(this.viewCache5 == null) {
            this.viewCache5 = new HashMap();
        }

        View view = (View)this.viewCache5.get(Integer.valueOf(id));
        if(view == null) {
            View rootView = this.getView();
            if(rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache5.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache5 != null) {
            this.viewCache5.clear();
        }

    }

    public static final class Companion {
        public final Fragment newInstance() {
            return (Fragment)(new WrongLinkFragment());
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
