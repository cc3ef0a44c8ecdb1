package com.dradario.familytracker.acceptinvite.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.acceptinvite.vm.AcceptInviteViewModel;
import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.feature.acceptinvite.R;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.invite.accept.di.ViewModelFactoryProvider;
import com.dradario.familytracker.invite.domain.model.InviteInfo;
import com.dradario.familytracker.system.DisposableUtils;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * The invitation opened from a link: who invites the user, and the choice to join or not.
 */
public final class AcceptInviteFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    private static final String INVITE_ID = "invite_id";

    private final CompositeDisposable disposables = new CompositeDisposable();
    private AcceptInviteViewModel viewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_accept_invite;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        ViewModelProvider.Factory factory = ComponentInjector.getComponent(this, ViewModelFactoryProvider.class).viewModelFactory();
        this.viewModel = new ViewModelProvider(this, factory).get(AcceptInviteViewModel.class);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView inviterName = view.findViewById(R.id.tv_inviter_name);
        DisposableUtils.disposeWith(this.viewModel.getInviteInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<InviteInfo>() {
            @Override
            public void accept(InviteInfo info) {
                inviterName.setText(info.getSenderName());
            }
        }), this.disposables);
        DisposableUtils.disposeWith(this.viewModel.getErrorEvent().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TrackerError>() {
            @Override
            public void accept(TrackerError error) {
                AcceptInviteFragment.this.viewModel.onNoNetworkError(error.getException());
                Snackbar.make(view, AcceptInviteFragment.this.getString(error.getErrorCode()), Snackbar.LENGTH_LONG).show();
            }
        }), this.disposables);
        view.findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                AcceptInviteFragment.this.viewModel.accept();
            }
        });
        view.findViewById(R.id.btn_decline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                AcceptInviteFragment.this.viewModel.decline();
            }
        });
        if (savedInstanceState == null) {
            this.viewModel.load(requireArguments().getString(INVITE_ID, ""));
        }
    }

    @Override
    public void onDestroyView() {
        this.disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onBackPressed() {
        this.viewModel.decline();
    }

    public static final class Companion {
        private Companion() {
        }

        public final AcceptInviteFragment newInstance(String inviteId) {
            Intrinsics.checkParameterIsNotNull(inviteId, "inviteId");
            AcceptInviteFragment fragment = new AcceptInviteFragment();
            Bundle arguments = new Bundle();
            arguments.putString(INVITE_ID, inviteId);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
