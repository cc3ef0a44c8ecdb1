package com.dradario.familytracker.invite.phonenumber.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.navigation.ScreenTransitionArgs;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.system.RxSubscribers;
import com.dradario.familytracker.common.ui.R;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.common.ui.ext.DisposeOnLifecycleKt;
import com.dradario.familytracker.common.ui.ext.KeyboardExtKt;
import com.dradario.familytracker.common.ui.ext.UiExtKt;
import com.dradario.familytracker.common.ui.ext.ViewExtKt;
import com.dradario.familytracker.common.ui.ext.WindowInsetsExtKt;
import com.dradario.familytracker.fragment.BaseFragment;
import com.dradario.familytracker.business.invite.domain.error.InvalidPhoneNumberException;
import com.dradario.familytracker.invite.domain.model.PhoneNumber;
import com.dradario.familytracker.feature.invite.Ids;
import com.dradario.familytracker.feature.invite.Layouts;
import com.dradario.familytracker.invite.res.Strings;
import com.dradario.familytracker.feature.invite.args.InviteArguments;
import com.dradario.familytracker.feature.invite.di.InviteComponent;
import com.dradario.familytracker.invite.flow.di.InviteFlowViewModel;
import com.dradario.familytracker.invite.phonenumber.PhoneNumberViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.TuplesKt;

@Metadata(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0  2\u00020\u0001:\u0001 B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\r\u001a\u00020\u000eH\u0002J\u0012\u0010\u000f\u001a\u00020\u000e2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0002J\u0010\u0010\u0012\u001a\u00020\u000e2\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\b\u0010\u0015\u001a\u00020\u000eH\u0002J\u0012\u0010\u0016\u001a\u00020\u000e2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J\u0010\u0010\u0017\u001a\u00020\u000e2\u0006\u0010\u0018\u001a\u00020\u0019H\u0016J\b\u0010\u001a\u001a\u00020\u000eH\u0016J\u0010\u0010\u001b\u001a\u00020\u000e2\u0006\u0010\u001c\u001a\u00020\u001dH\u0002J\u0010\u0010\u001e\u001a\u00020\u000e2\u0006\u0010\u001f\u001a\u00020\bH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u0016\u0010\u0007\u001a\u00020\b8\u0016X\u0097\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006!", d2 = {"Lcom/dradario/familytracker/feature/invite/phonenumber/ui/PhoneNumberFragment;",
        "Lcom/dradario/familytracker/common/ui/fragment/BaseFragment;", "()V", "disposables",
        "Lio/reactivex/disposables/CompositeDisposable;", "flowViewModel",
        "Lcom/dradario/familytracker/feature/invite/flow/vm/InviteFlowViewModel;", "layoutRes", "", "getLayoutRes",
        "()I", "viewModel", "Lcom/dradario/familytracker/feature/invite/phonenumber/vm/PhoneNumberViewModel;",
        "bindData", "", "bindViewActions", "savedInstanceState", "Landroid/os/Bundle;", "handleError", "error",
        "Lcom/dradario/familytracker/common/ui/error/TrackerError;", "initUi", "onActivityCreated", "onAttach",
        "context", "Landroid/content/Context;", "onBackPressed", "renderScreen", "argument",
        "Lcom/dradario/familytracker/common/navigation/ScreenTransitionArgs;", "showInvalidPhoneNumberDialog",
        "titleRes", "Companion", "feature-invite_release"}, mv = {1, 1, 16})
public final class PhoneNumberFragment extends BaseFragment {
   public static final PhoneNumberFragment.Companion Companion = new PhoneNumberFragment.Companion((DefaultConstructorMarker)null);
   private final int layoutRes = Layouts.fragment_phone_number;
   private final CompositeDisposable disposables = new CompositeDisposable();
   private PhoneNumberViewModel viewModel;
   private InviteFlowViewModel flowViewModel;
   private HashMap viewCache;

   public static final InviteFlowViewModel getFlowViewModel(PhoneNumberFragment fragment) {
      InviteFlowViewModel flowViewModel = fragment.flowViewModel;
      if (flowViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("flowViewModel");
         throw (RuntimeException)null;
      }
      return flowViewModel;
   }

   private final void bindViewActions(Bundle savedInstanceState) {
      InviteFlowViewModel var10000 = this.flowViewModel;
      if (this.flowViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("flowViewModel");
         throw (RuntimeException)null;
      } else {
         final InviteFlowViewModel flow = var10000;
         ScreenTransitionArgs navigationArgument = InviteArguments.getInviteArguments(this.getArguments(), "phone_number_navigation_argument");
         flow.getPhoneNumberScreenInput().accept(navigationArgument);
         PhoneNumberViewModel var8 = this.viewModel;
         if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw (RuntimeException)null;
         } else {
            var8.setNavigationArgument(navigationArgument);
            if (savedInstanceState == null) {
               InviteFlowViewModel var11 = this.flowViewModel;
               if (this.flowViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("flowViewModel");
                  throw (RuntimeException)null;
               }

               InviteFlowViewModel var7 = var11;
               var7.onScreenShown(navigationArgument);
            }

            ((MaterialButton)this.getCachedView(Ids.btn_skip)).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  EditText var2 = (EditText)PhoneNumberFragment.this.getCachedView(Ids.et_phone_number);
                  Intrinsics.checkExpressionValueIsNotNull(var2, "et_phone_number");
                  KeyboardExtKt.hideKeyboard(var2);
                  PhoneNumberFragment.access$getViewModel$p(PhoneNumberFragment.this).getSkipInput().accept(Unit.INSTANCE);
               }
            });
            var10000 = flow;
            EditText var10001 = (EditText)this.getCachedView(Ids.et_phone_number);
            Intrinsics.checkExpressionValueIsNotNull(var10001, "et_phone_number");
            var10000.subscribeToPhoneNumberInput(com.jakewharton.rxbinding3.widget.RxTextView.textChangeEvents(var10001));
            MaterialButton var9 = (MaterialButton)this.getCachedView(Ids.btn_from_contacts);
            Intrinsics.checkExpressionValueIsNotNull(var9, "btn_from_contacts");
            Observable<Unit> var10 = com.jakewharton.rxbinding3.view.RxView.clicks(var9).doOnNext(new Consumer<Unit>() {
               @Override
               public final void accept(Unit it) {
                  EditText var2 = (EditText)PhoneNumberFragment.this.getCachedView(Ids.et_phone_number);
                  Intrinsics.checkExpressionValueIsNotNull(var2, "et_phone_number");
                  KeyboardExtKt.hideKeyboard(var2);
               }
            });
            Intrinsics.checkExpressionValueIsNotNull(var10, "btn_from_contacts\n      \u2026e_number.hideKeyboard() }");
            flow.subscribeToContactsClicked(var10);
            Chip var12 = (Chip)this.getCachedView(Ids.tv_country_code);
            Intrinsics.checkExpressionValueIsNotNull(var12, "tv_country_code");
            Observable<Unit> var13 = com.jakewharton.rxbinding3.view.RxView.clicks(var12).doOnNext(new Consumer<Unit>() {
               @Override
               public final void accept(Unit it) {
                  EditText var2 = (EditText)PhoneNumberFragment.this.getCachedView(Ids.et_phone_number);
                  Intrinsics.checkExpressionValueIsNotNull(var2, "et_phone_number");
                  KeyboardExtKt.hideKeyboard(var2);
               }
            });
            Intrinsics.checkExpressionValueIsNotNull(var13, "tv_country_code\n        \u2026e_number.hideKeyboard() }");
            flow.subscribeToCountryCodeClicked(var13);
            MaterialButton var14 = (MaterialButton)this.getCachedView(Ids.btn_next);
            Intrinsics.checkExpressionValueIsNotNull(var14, "btn_next");
            io.reactivex.disposables.Disposable disposable = com.jakewharton.rxbinding3.view.RxView.clicks(var14).doOnNext(new Consumer<Unit>() {
               @Override
               public final void accept(Unit it) {
                  EditText var2 = (EditText)PhoneNumberFragment.this.getCachedView(Ids.et_phone_number);
                  Intrinsics.checkExpressionValueIsNotNull(var2, "et_phone_number");
                  KeyboardExtKt.hideKeyboard(var2);
               }
            }).subscribe(flow.getInviteInput());
            Intrinsics.checkExpressionValueIsNotNull(disposable, "btn_next.clicks()\n      \u2026  .subscribe(inviteInput)");
            DisposableUtils.disposeWith(disposable, this.disposables);
         }
      }
   }

   private final void renderScreen(ScreenTransitionArgs argument) {
      ((MaterialButton)this.getCachedView(Ids.btn_next)).setIconResource(argument.getButtonIconRes());
      MaterialButton var5 = (MaterialButton)this.getCachedView(Ids.btn_skip);
      Intrinsics.checkExpressionValueIsNotNull(var5, "btn_skip");
      boolean var3 = argument.isSkipVisible();
      ViewExtKt.setVisibleOrGone(var5, var3);
      if (argument.isToolbarVisible()) {
         Toolbar var9 = (Toolbar)this.getCachedView(Ids.toolbar);
         Intrinsics.checkExpressionValueIsNotNull(var9, "toolbar");
         var9.setVisibility(0);
         MaterialToolbar var7 = (MaterialToolbar)this.getCachedView(Ids.toolbar);
         Intrinsics.checkExpressionValueIsNotNull(var7, "toolbar");
         var7.setTitle(this.getString(argument.getTitleRes()));
         ((MaterialToolbar)this.getCachedView(Ids.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               EditText var2 = (EditText)PhoneNumberFragment.this.getCachedView(Ids.et_phone_number);
               Intrinsics.checkExpressionValueIsNotNull(var2, "et_phone_number");
               KeyboardExtKt.hideKeyboard(var2);
               PhoneNumberFragment.access$getViewModel$p(PhoneNumberFragment.this).onBackPressed();
            }
         });
         TextView var6 = (TextView)this.getCachedView(Ids.tv_title);
         Intrinsics.checkExpressionValueIsNotNull(var6, "tv_title");
         var6.setVisibility(8);
      } else {
         TextView var8 = (TextView)this.getCachedView(Ids.tv_title);
         Intrinsics.checkExpressionValueIsNotNull(var8, "tv_title");
         var8.setVisibility(0);
         TextView var10 = (TextView)this.getCachedView(Ids.tv_title);
         Intrinsics.checkExpressionValueIsNotNull(var10, "tv_title");
         var10.setText(this.getString(argument.getTitleRes()));
         Toolbar var11 = (Toolbar)this.getCachedView(Ids.toolbar);
         Intrinsics.checkExpressionValueIsNotNull(var11, "toolbar");
         var11.setVisibility(8);
      }

   }

   private final void handleError(TrackerError error) {
      if (error.getException() instanceof InvalidPhoneNumberException) {
         this.showInvalidPhoneNumberDialog(error.getErrorCode());
      } else {
         PhoneNumberViewModel var10000 = this.viewModel;
         if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw (RuntimeException)null;
         }

         var10000.onNoNetworkError(error.getException());
         ConstraintLayout container = (ConstraintLayout)this.getCachedView(Ids.phone_number_container);
         Intrinsics.checkExpressionValueIsNotNull(container, "phone_number_container");
         int msgRes = error.getErrorCode();
         MaterialButton anchorView = (MaterialButton)this.getCachedView(Ids.btn_next);
         String var5 = this.getString(msgRes);
         Intrinsics.checkExpressionValueIsNotNull((Object)var5, "getString(msgRes)");
         Resources var6 = this.getResources();
         Intrinsics.checkExpressionValueIsNotNull(var6, "this.resources");
         Snackbar var7 = Snackbar.make(container, var5, 0);
         UiExtKt.styleSnackbar(var7, var6, anchorView);
         var7.setAction(R.string.retry, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               InviteFlowViewModel var1x = PhoneNumberFragment.getFlowViewModel(PhoneNumberFragment.this);
               var1x.getRetryInput().accept(Unit.INSTANCE);
            }
         });
         var7.show();
      }
   }

   public static final void access$renderScreen(PhoneNumberFragment fragment, ScreenTransitionArgs argument) {
      fragment.renderScreen(argument);
   }

   public static final void access$handleError(PhoneNumberFragment fragment, TrackerError error) {
      fragment.handleError(error);
   }

   public static final PhoneNumberViewModel access$getViewModel$p(PhoneNumberFragment fragment) {
      PhoneNumberViewModel viewModel = fragment.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw (RuntimeException)null;
      }
      return viewModel;
   }

   private final void showInvalidPhoneNumberDialog(int titleRes) {
      androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.requireContext());
      builder.setTitle(titleRes);
      builder.setPositiveButton(Strings.invite_friend_dialog_invalid_phone_number_ok, new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
         }
      });
      builder.create().show();
   }

   private final void bindData() {
      InviteFlowViewModel var10000 = this.flowViewModel;
      if (this.flowViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("flowViewModel");
         throw (RuntimeException)null;
      } else {
         InviteFlowViewModel var2 = var10000;
         var2.getPhoneNumber().observe(this.getViewLifecycleOwner(), new Observer<PhoneNumber>() {
            @Override
            public final void onChanged(PhoneNumber phoneNumber) {
               Chip var2 = (Chip)PhoneNumberFragment.this.getCachedView(Ids.tv_country_code);
               Intrinsics.checkExpressionValueIsNotNull(var2, "tv_country_code");
               var2.setText(phoneNumber.getFlagAndPrefix());
               ((EditText)PhoneNumberFragment.this.getCachedView(Ids.et_phone_number)).setText(phoneNumber.getNationalNumber());
               ((EditText)PhoneNumberFragment.this.getCachedView(Ids.et_phone_number)).setSelection(phoneNumber.getNationalNumber().length());
            }
         });
         var10000 = this.flowViewModel;
         if (this.flowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowViewModel");
            throw (RuntimeException)null;
         }

         DisposableUtils.disposeWith(RxSubscribers.subscribeBy(var10000.getInviteState()), this.disposables);
         PhoneNumberViewModel var10 = this.viewModel;
         if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw (RuntimeException)null;
         }

         DisposableUtils.disposeWith(RxSubscribers.subscribeBy(var10.getSkipEvent()), this.disposables);
         var10000 = this.flowViewModel;
         if (this.flowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowViewModel");
            throw (RuntimeException)null;
         }

         Observable<ScreenTransitionArgs> var11 = var10000.getPhoneNumberScreenState().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
         Intrinsics.checkExpressionValueIsNotNull(var11, "flowViewModel.phoneNumbe\u2026dSchedulers.mainThread())");

         // Function reference to renderScreen.
         final class RenderScreenCallback extends FunctionReference implements Function1 {
            RenderScreenCallback(PhoneNumberFragment fragment) {
               super(1, fragment);
            }

            public final void invoke(ScreenTransitionArgs p1) {
               Intrinsics.checkParameterIsNotNull(p1, "p1");
               PhoneNumberFragment.access$renderScreen((PhoneNumberFragment)receiver, p1);
            }

            @Override
            public final String getName() {
               return "renderScreen";
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
               return Reflection.getOrCreateKotlinClass(PhoneNumberFragment.class);
            }

            @Override
            public final String getSignature() {
               return "renderScreen(Lcom/dradario/familytracker/common/navigation/ScreenTransitionArgs;)V";
            }

            @Override
            public Object invoke(Object o) {
               invoke((ScreenTransitionArgs)o);
               return Unit.INSTANCE;
            }
         }
         DisposableUtils.disposeWith(RxSubscribers.subscribeBy(var11, new RenderScreenCallback(this)), this.disposables);
         var10000 = this.flowViewModel;
         if (this.flowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowViewModel");
            throw (RuntimeException)null;
         }

         Observable<TrackerError> var12 = var10000.getErrorEvent().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
         Intrinsics.checkExpressionValueIsNotNull(var12, "flowViewModel.errorEvent\u2026dSchedulers.mainThread())");

         // Function reference to handleError.
         final class HandleErrorCallback extends FunctionReference implements Function1 {
            HandleErrorCallback(PhoneNumberFragment fragment) {
               super(1, fragment);
            }

            public final void invoke(TrackerError p1) {
               Intrinsics.checkParameterIsNotNull(p1, "p1");
               PhoneNumberFragment.access$handleError((PhoneNumberFragment)receiver, p1);
            }

            @Override
            public final String getName() {
               return "handleError";
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
               return Reflection.getOrCreateKotlinClass(PhoneNumberFragment.class);
            }

            @Override
            public final String getSignature() {
               return "handleError(Lcom/dradario/familytracker/common/ui/error/TrackerError;)V";
            }

            @Override
            public Object invoke(Object o) {
               invoke((TrackerError)o);
               return Unit.INSTANCE;
            }
         }
         DisposableUtils.disposeWith(RxSubscribers.subscribeBy(var12, new HandleErrorCallback(this)), this.disposables);
      }
   }

   private final void initUi() {
      ConstraintLayout container = (ConstraintLayout)this.getCachedView(Ids.phone_number_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "phone_number_container");
      @Metadata(d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
              "", "invoke"}, mv = {1, 1, 16})
      final class ScrollToBottom extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         ScrollToBottom() {
            super(0);
         }

         @Override
         public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
         }

         public final void invoke_2() {
            ScrollView scrollView = (ScrollView)PhoneNumberFragment.this.getCachedView(Ids.scroll_phone_number_container);
            if (scrollView != null) {
               scrollView.post(new Runnable() {
                  @Override
                  public final void run() {
                     ScrollView var1 = (ScrollView)PhoneNumberFragment.this.getCachedView(Ids.scroll_phone_number_container);
                     if (var1 != null) {
                        var1.fullScroll(130);
                     }

                  }
               });
            }

         }
      }
      WindowInsetsExtKt.addSystemVerticalPadding(container, container, false, new ScrollToBottom());
   }

   public View getCachedView(int var1) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View var2 = (View)this.viewCache.get(var1);
      if (var2 == null) {
         View var3 = this.getView();
         if (var3 == null) {
            return null;
         }

         var2 = var3.findViewById(var1);
         this.viewCache.put(var1, var2);
      }

      return var2;
   }

   @Override
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   @Override
   public void onBackPressed() {
      PhoneNumberViewModel var10000 = this.viewModel;
      if (this.viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw (RuntimeException)null;
      } else {
         var10000.onBackPressed();
      }
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      CompositeDisposable var10000 = this.disposables;
      LifecycleOwner var2 = this.getViewLifecycleOwner();
      Intrinsics.checkExpressionValueIsNotNull(var2, "viewLifecycleOwner");
      DisposeOnLifecycleKt.clearOnDestroy(var10000, var2);
      this.initUi();
      this.bindData();
      this.bindViewActions(savedInstanceState);
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      super.onAttach(context);
      ViewModelProvider.Factory factory = ComponentInjector.getComponent(this, InviteComponent.class).getViewModelFactory();
      ViewModel var10001 = (new ViewModelProvider(this, factory)).get(PhoneNumberViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(var10001, "ViewModelProvider(this, factory)[T::class.java]");
      this.viewModel = (PhoneNumberViewModel)var10001;
      ViewModel var3 = (new ViewModelProvider(this, factory)).get(InviteFlowViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(var3, "ViewModelProvider(this, factory)[T::class.java]");
      this.flowViewModel = (InviteFlowViewModel)var3;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public static final class Companion {
      public final Fragment newInstance(ScreenTransitionArgs argument) {
         Intrinsics.checkParameterIsNotNull(argument, "argument");
         Fragment fragment = new PhoneNumberFragment();
         fragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("phone_number_navigation_argument", argument)));
         return fragment;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
