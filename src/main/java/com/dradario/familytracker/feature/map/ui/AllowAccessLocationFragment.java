/*
 * Shows a screen that asks the user to allow location access and reports the choice to a view
 * model. onAttach gets the view model through the injected factory, and onActivityCreated then
 * ties the subscriptions to the view lifecycle, pads the container for the system bars, subscribes
 * to the view model's event streams and wires the two buttons. Views are found through a
 * per-fragment cache that is emptied in onDestroyView, so lookups after the view is recreated
 * reach the new view. Back presses go to the view model.
 */
package com.dradario.familytracker.feature.map.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.common.ui.ext.DisposeOnLifecycleKt;
import com.dradario.familytracker.common.ui.ext.WindowInsetsExtKt;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.feature.map.R;
import com.dradario.familytracker.di.viewmodel.ViewModelComponent;
import com.dradario.familytracker.feature.map.vm.AllowAccessLocationViewModel;
import com.google.android.material.button.MaterialButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.Observable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AllowAccessLocationFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps view ids to views found in the current root view; it is created on first lookup and
     * cleared when the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Holds every subscription made in bindData; onActivityCreated hands it to clearOnDestroy with
     * the view lifecycle owner.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final int layoutRes = R.layout.fragment_allow_access_location;
    /**
     * Set in onAttach; bindData, bindViewActions and onBackPressed dereference it, so they rely on
     * attach having run first.
     */
    private AllowAccessLocationViewModel viewModel;

    /**
     * Holder for the static factory; newInstance builds the fragment with no arguments.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AllowAccessLocationFragment newInstance() {
            return new AllowAccessLocationFragment();
        }
    }

    private final void initUi() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findChildView(R.id.allow_access_location_container);
        // All three optional arguments at their defaults: the view itself, not consumed, no action.
        WindowInsetsExtKt.addSystemVerticalPadding(constraintLayout, constraintLayout, false, () -> Unit.INSTANCE);
    }

    private final void bindData() {
        // No consumers are passed, so any work happens inside the streams themselves; the fragment
        // only keeps each subscription alive until the composite is cleared.
        DisposableUtils.disposeWith(viewModel.getShowEvent().subscribe(), this.disposables);
        Observable<Unit> allowEvent = viewModel.getAllowEvent().observeOn(AndroidSchedulers.mainThread());
        DisposableUtils.disposeWith(allowEvent.subscribe(), this.disposables);
        DisposableUtils.disposeWith(viewModel.getPermissionResultEvent().subscribe(), this.disposables);
    }

    private final void bindViewActions(Bundle bundle) {
        // Report the screen as shown only on first creation, not after restoring state
        if (bundle == null) {
            viewModel.getShowInput().accept(Unit.INSTANCE);
        }
        ((MaterialButton) findChildView(R.id.btn_allow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                viewModel.getPermissionChoiceInput().accept(true);
            }
        });
        ((MaterialButton) findChildView(R.id.btn_deny)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                viewModel.getPermissionChoiceInput().accept(false);
            }
        });
    }

    /**
     * Returns the cached view for the id, else looks it up in the current root view and caches the
     * result. Returns null without caching when there is no root view yet. A lookup that finds
     * nothing stores null, and because null reads as a miss it is retried on the next call.
     */
    public View findChildView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onBackPressed() {
        viewModel.onBackPressed();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Clearing is tied to the view lifecycle, not the fragment's, so subscriptions end with
        // the view even while the fragment lives on.
        CompositeDisposable compositeDisposable = this.disposables;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DisposeOnLifecycleKt.clearOnDestroy(compositeDisposable, viewLifecycleOwner);
        // Subscriptions are set up before bindViewActions can push the first show input.
        initUi();
        bindData();
        bindViewActions(bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // ViewModelProvider scoped to this fragment returns the same instance for later calls on
        // the same fragment, including across configuration changes.
        ViewModelProvider.Factory viewModelFactory = ComponentInjector.getComponent(this, ViewModelComponent.class).getViewModelFactory();
        ViewModel providedViewModel = new ViewModelProvider(this, viewModelFactory).get(AllowAccessLocationViewModel.class);
        this.viewModel = (AllowAccessLocationViewModel) providedViewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so none of the destroyed hierarchy is kept and later lookups go
        // to the new view.
        clearViewCache();
    }
}
