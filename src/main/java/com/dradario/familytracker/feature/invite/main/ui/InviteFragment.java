/*
 * Hosts the country-code picker inside the invite flow. It holds two view models: its own, for the
 * rows and for closing, and the parent flow's, which keeps the phone number. The current code is
 * read from the flow's view model to mark a row. A click writes the new code back to the flow's
 * view model before the picker closes.
 */
package com.dradario.familytracker.feature.invite.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.feature.invite.Ids;
import com.dradario.familytracker.feature.invite.Layouts;
import com.dradario.familytracker.feature.invite.countrycode.adapter.CountryCodesAdapter;
import com.dradario.familytracker.feature.invite.countrycode.model.CountryCodesItem;
import com.dradario.familytracker.feature.invite.countrycode.viewmodel.CountryCodeViewModel;
import com.dradario.familytracker.feature.invite.di.InviteComponent;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.invite.domain.model.CountryCode;
import com.dradario.familytracker.invite.domain.model.PhoneNumber;
import com.dradario.familytracker.invite.flow.di.InviteFlowViewModel;
import com.dradario.familytracker.system.DisposableUtils;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The country-code picker of the invite flow. The chosen code goes to the flow's view model, which
 * the phone-number screen shows, and the picker closes.
 */
public final class InviteFragment extends BaseFragment {
    /**
     * Holds the row subscription. It is cleared when the view is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CountryCodeViewModel viewModel;
    private InviteFlowViewModel flowViewModel;

    @Override
    public int getLayoutRes() {
        return Layouts.fragment_country_codes;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // Both view models come from the factory of the enclosing InviteComponent.
        ViewModelProvider.Factory factory = ComponentInjector.findComponent(this, InviteComponent.class).getViewModelFactory();
        // This view model is scoped to the picker fragment itself.
        this.viewModel = new ViewModelProvider(this, factory).get(CountryCodeViewModel.class);
        // The flow's view model lives as long as the flow fragment that holds this picker.
        this.flowViewModel = new ViewModelProvider(requireParentFragment(), factory).get(InviteFlowViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MaterialToolbar toolbar = view.findViewById(Ids.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                InviteFragment.this.viewModel.onBackPressed();
            }
        });
        // A click stores the code in the flow's view model first, then closes the picker through
        // goBack. The position argument is not used.
        final CountryCodesAdapter adapter = new CountryCodesAdapter(new Function2<CountryCode, Integer, Unit>() {
            @Override
            public Unit invoke(CountryCode countryCode, Integer position) {
                InviteFragment.this.flowViewModel.setCountryCode(countryCode);
                InviteFragment.this.viewModel.onCountryCodeChosen();
                return Unit.INSTANCE;
            }
        });
        RecyclerView list = view.findViewById(Ids.rv_country_codes);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // The current code is read once, when the view is created. With no phone number yet, null
        // is passed and no row is marked.
        PhoneNumber current = this.flowViewModel.getPhoneNumber().getValue();
        // Rows are delivered on the main thread because setItems updates the adapter.
        DisposableUtils.disposeWith(this.viewModel.getCountryCodes(current != null ? current.getCountryCode() : null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CountryCodesItem>>() {
                    @Override
                    public void accept(List<CountryCodesItem> items) {
                        adapter.setItems(items);
                    }
                }), this.disposables);
    }

    @Override
    public void onDestroyView() {
        // Clearing, rather than disposing, keeps the CompositeDisposable usable if the view is
        // created again.
        this.disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onBackPressed() {
        this.viewModel.onBackPressed();
    }
}
