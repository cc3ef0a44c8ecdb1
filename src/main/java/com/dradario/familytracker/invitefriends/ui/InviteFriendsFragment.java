package com.dradario.familytracker.invitefriends.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.navigation.PlacementRequest;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.system.RxSubscribers;
import com.dradario.familytracker.ui.delegates.AsyncDelegateAdapter;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.common.ui.ext.DisposeOnLifecycleKt;
import com.dradario.familytracker.common.ui.ext.UiExtKt;
import com.dradario.familytracker.common.ui.ext.WindowInsetsExtKt;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.feature.friends.R;
import com.dradario.familytracker.friends.args.BundleArgs;
import com.dradario.familytracker.friends.di.InviteComponent;
import com.dradario.familytracker.friends.model.InviteFriendsScreenItem;
import com.dradario.familytracker.feature.friends.ui.adapter.delegates.EditFriendsDelegate;
import com.dradario.familytracker.feature.friends.ui.adapter.delegates.HeaderDelegate;
import com.dradario.familytracker.feature.friends.ui.adapter.delegates.InviteButtonsDelegate;
import com.dradario.familytracker.ui.members.diff.MemberItemDiffCallback;
import com.dradario.familytracker.feature.friends.viewmodel.InviteFriendsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 !2\u00020\u0001:\u0001!B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\r\u001a\u00020\u000eH\u0002J\u0012\u0010\u000f\u001a\u00020\u000e2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0002J\u0010\u0010\u0012\u001a\u00020\u000e2\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\u0010\u0010\u0015\u001a\u00020\u000e2\u0006\u0010\u0016\u001a\u00020\u0017H\u0002J\b\u0010\u0018\u001a\u00020\u000eH\u0002J\u0012\u0010\u0019\u001a\u00020\u000e2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J\u0010\u0010\u001a\u001a\u00020\u000e2\u0006\u0010\u001b\u001a\u00020\u001cH\u0016J\b\u0010\u001d\u001a\u00020\u000eH\u0016J\b\u0010\u001e\u001a\u00020\u000eH\u0002J\b\u0010\u001f\u001a\u00020\u000eH\u0002J\b\u0010 \u001a\u00020\u000eH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\u00020\bX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\"", d2 = {"Lcom/dradario/familytracker/feature/friends/ui/InviteFriendsFragment;", "Lcom/dradario/familytracker/common/ui/fragment/BaseFragment;", "()V", "adapter", "Lcom/dradario/familytracker/common/ui/adapter/AsyncDelegateAdapter;", "disposables", "Lio/reactivex/disposables/CompositeDisposable;", "layoutRes", "", "getLayoutRes", "()I", "viewModel", "Lcom/dradario/familytracker/feature/friends/vm/InviteFriendsViewModel;", "bindData", "", "bindViewActions", "savedInstanceState", "Landroid/os/Bundle;", "handleError", "error", "Lcom/dradario/familytracker/common/ui/error/TrackerError;", "handleInviteViaMessenger", "message", "", "initUi", "onActivityCreated", "onAttach", "context", "Landroid/content/Context;", "onBackPressed", "onEditFriendsClicked", "onInviteByMessengerClicked", "onInviteByPhoneClicked", "Companion", "feature-friends_release"}, mv = {1, 1, 16})
public final class InviteFriendsFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;
    private final AsyncDelegateAdapter adapter;
    private final int layoutRes = R.layout.fragment_invite_friends;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private InviteFriendsViewModel viewModel;

    public InviteFriendsFragment() {
        // Kotlin function references to the click handlers, handed to the adapter delegates
        final class InviteByPhoneReference extends FunctionReference implements Function0 {
            InviteByPhoneReference(InviteFriendsFragment fragment) {
                super(0, fragment);
            }

            @Override
            public final String getName() {
                return "onInviteByPhoneClicked";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(InviteFriendsFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onInviteByPhoneClicked()V";
            }

            @Override
            public Unit invoke() {
                InviteFriendsFragment.access$onInviteByPhoneClicked((InviteFriendsFragment) receiver);
                return Unit.INSTANCE;
            }
        }
        final class InviteByMessengerReference extends FunctionReference implements Function0 {
            InviteByMessengerReference(InviteFriendsFragment fragment) {
                super(0, fragment);
            }

            @Override
            public final String getName() {
                return "onInviteByMessengerClicked";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(InviteFriendsFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onInviteByMessengerClicked()V";
            }

            @Override
            public Unit invoke() {
                InviteFriendsFragment.access$onInviteByMessengerClicked((InviteFriendsFragment) receiver);
                return Unit.INSTANCE;
            }
        }
        final class EditFriendsReference extends FunctionReference implements Function0 {
            EditFriendsReference(InviteFriendsFragment fragment) {
                super(0, fragment);
            }

            @Override
            public final String getName() {
                return "onEditFriendsClicked";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(InviteFriendsFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onEditFriendsClicked()V";
            }

            @Override
            public Unit invoke() {
                InviteFriendsFragment.access$onEditFriendsClicked((InviteFriendsFragment) receiver);
                return Unit.INSTANCE;
            }
        }
        this.adapter = new AsyncDelegateAdapter(new MemberItemDiffCallback(), new InviteButtonsDelegate(new InviteByPhoneReference(this), new InviteByMessengerReference(this)), new EditFriendsDelegate(new EditFriendsReference(this)), new HeaderDelegate());
    }

    public static final /* synthetic */ AsyncDelegateAdapter access$getAdapter$p(InviteFriendsFragment $this) {
        return $this.adapter;
    }

    public static final /* synthetic */ InviteFriendsViewModel access$getViewModel$p(InviteFriendsFragment $this) {
        InviteFriendsViewModel inviteFriendsViewModel = $this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return inviteFriendsViewModel;
    }

    public static final /* synthetic */ void access$handleError(InviteFriendsFragment $this, TrackerError trackerError) {
        $this.handleError(trackerError);
    }

    public static final /* synthetic */ void access$handleInviteViaMessenger(InviteFriendsFragment $this, String str) {
        $this.handleInviteViaMessenger(str);
    }

    public static final /* synthetic */ void access$onEditFriendsClicked(InviteFriendsFragment $this) {
        $this.onEditFriendsClicked();
    }

    public static final /* synthetic */ void access$onInviteByMessengerClicked(InviteFriendsFragment $this) {
        $this.onInviteByMessengerClicked();
    }

    public static final /* synthetic */ void access$onInviteByPhoneClicked(InviteFriendsFragment $this) {
        $this.onInviteByPhoneClicked();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onBackPressed() {
        InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        inviteFriendsViewModel.onBackPressed();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        DisposeOnLifecycleKt.clearOnDestroy(this.disposables, viewLifecycleOwner);
        initUi();
        bindData();
        bindViewActions(bundle);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        ViewModelProvider.Factory factory = ComponentInjector.getComponent(this, InviteComponent.class).viewModelFactory();
        ViewModel viewModel = new ViewModelProvider(this, factory).get(InviteFriendsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, factory)[T::class.java]");
        this.viewModel = (InviteFriendsViewModel) viewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    private final void initUi() {
        MaterialToolbar materialToolbar = (MaterialToolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(materialToolbar, "toolbar");
        WindowInsetsExtKt.addSystemTopPadding(materialToolbar, materialToolbar, false);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_screen);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_screen");
        WindowInsetsExtKt.addSystemBottomPadding(recyclerView, recyclerView, false);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rv_screen);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rv_screen");
        recyclerView2.setAdapter(this.adapter);
    }

    private final void bindData() {
        InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        DisposableUtils.disposeWith(RxSubscribers.subscribeBy(inviteFriendsViewModel.closeRelay()), this.disposables);
        inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        DisposableUtils.disposeWith(RxSubscribers.subscribeBy(inviteFriendsViewModel.eventsRelay()), this.disposables);
        inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        DisposableUtils.disposeWith(RxSubscribers.subscribeBy(inviteFriendsViewModel.dismissRelay()), this.disposables);
        inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable<List<InviteFriendsScreenItem>> screenItems = inviteFriendsViewModel.getScreenItems().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(screenItems, "viewModel.screenItems\n  \u2026dSchedulers.mainThread())");
        DisposableUtils.disposeWith(RxSubscribers.subscribeBy(screenItems, (Function1<List<? extends InviteFriendsScreenItem>, Unit>) items -> {
            access$getAdapter$p(this).setItems((List<Object>) (List) items);
            return Unit.INSTANCE;
        }), this.disposables);
        inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable<Unit> inviteViaPhone = inviteFriendsViewModel.getInviteViaPhone().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(inviteViaPhone, "viewModel.inviteViaPhone\u2026dSchedulers.mainThread())");
        DisposableUtils.disposeWith(RxSubscribers.subscribeBy(inviteViaPhone), this.disposables);
        inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable<String> inviteViaMessenger = inviteFriendsViewModel.getInviteViaMessenger().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(inviteViaMessenger, "viewModel.inviteViaMesse\u2026dSchedulers.mainThread())");
        final class HandleInviteViaMessengerReference extends FunctionReference implements Function1 {
            HandleInviteViaMessengerReference(InviteFriendsFragment fragment) {
                super(1, fragment);
            }

            @Override
            public final String getName() {
                return "handleInviteViaMessenger";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(InviteFriendsFragment.class);
            }

            @Override
            public final String getSignature() {
                return "handleInviteViaMessenger(Ljava/lang/String;)V";
            }

            @Override
            public Unit invoke(Object p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                InviteFriendsFragment.access$handleInviteViaMessenger((InviteFriendsFragment) receiver, (String) p1);
                return Unit.INSTANCE;
            }
        }
        DisposableUtils.disposeWith(RxSubscribers.subscribeBy(inviteViaMessenger, new HandleInviteViaMessengerReference(this)), this.disposables);
        inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable<TrackerError> errors = inviteFriendsViewModel.getErrorEvent().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(errors, "viewModel.errorEvent\n   \u2026dSchedulers.mainThread())");
        final class HandleErrorReference extends FunctionReference implements Function1 {
            HandleErrorReference(InviteFriendsFragment fragment) {
                super(1, fragment);
            }

            @Override
            public final String getName() {
                return "handleError";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(InviteFriendsFragment.class);
            }

            @Override
            public final String getSignature() {
                return "handleError(Lcom/dradario/familytracker/common/ui/error/TrackerError;)V";
            }

            @Override
            public Unit invoke(Object p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                InviteFriendsFragment.access$handleError((InviteFriendsFragment) receiver, (TrackerError) p1);
                return Unit.INSTANCE;
            }
        }
        DisposableUtils.disposeWith(RxSubscribers.subscribeBy(errors, new HandleErrorReference(this)), this.disposables);
        LoadingViewModel loadingViewModel = this.viewModel;
        if (loadingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable<Boolean> isLoading = loadingViewModel.observeLoading().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(isLoading, "viewModel.isLoadingState\u2026dSchedulers.mainThread())");
        DisposableUtils.disposeWith(RxSubscribers.subscribeBy(isLoading, (Function1<Boolean, Unit>) loading -> {
            Intrinsics.checkExpressionValueIsNotNull(loading, "it");
            UiExtKt.showLoading(this, loading.booleanValue());
            return Unit.INSTANCE;
        }), this.disposables);
    }

    private final void onInviteByPhoneClicked() {
        InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        inviteFriendsViewModel.inviteByPhoneRelay().accept(Unit.INSTANCE);
    }

    private final void onInviteByMessengerClicked() {
        InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        inviteFriendsViewModel.inviteByMessengerRelay().accept(Unit.INSTANCE);
    }

    private final void onEditFriendsClicked() {
        InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        inviteFriendsViewModel.onEditFriends();
    }

    private final void handleInviteViaMessenger(String str) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", str);
        startActivity(Intent.createChooser(intent, getString(R.string.invite_friends_share_title)));
    }

    private final void handleError(TrackerError trackerError) {
        InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
        if (inviteFriendsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        inviteFriendsViewModel.reportException(trackerError.getException());
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.invite_container);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "invite_container");
        String string = getString(trackerError.getErrorCode());
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(msgRes)");
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "this.resources");
        Resources resources2 = resources;
        Snackbar make = Snackbar.make(linearLayout, string, 0);
        UiExtKt.styleSnackbar(make, resources2, null);
        make.setAction(com.dradario.familytracker.common.ui.R.string.retry, new RetryClickListener(resources2, null, this));
        make.show();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Fragment newInstance(PlacementRequest navigationArgument) {
            Intrinsics.checkParameterIsNotNull(navigationArgument, "navigationArgument");
            Fragment fragment = new InviteFriendsFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("navigation_argument", navigationArgument)));
            return fragment;
        }
    }

    private final void bindViewActions(Bundle bundle) {
        if (bundle == null) {
            PlacementRequest placementRequest = BundleArgs.getSerializableOrDefault(getArguments(), "navigation_argument");
            InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
            if (inviteFriendsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            inviteFriendsViewModel.placementRelay().accept(placementRequest);
            inviteFriendsViewModel = this.viewModel;
            if (inviteFriendsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            inviteFriendsViewModel.loadRelay().accept(Unit.INSTANCE);
        }
        ((MaterialToolbar) _$_findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                access$getViewModel$p(InviteFriendsFragment.this).onBackPressed();
            }
        });
    }
}
