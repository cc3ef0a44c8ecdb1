package com.dradario.familytracker.invite.phonenumber;

import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation.ScreenTransitionArgs;
import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.invite.analytics.InviteAnalytics;
import com.dradario.familytracker.invite.navigation.InviteScreenProvider;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0^\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0003\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0006\u0010\u001c\u001a\u00020\u0013J\u000e\u0010\u001d\u001a\u00020\u00132\u0006\u0010\u001e\u001a\u00020\u001fJ\b\u0010 \u001a\u00020!H\u0002J\u0010\u0010\"\u001a\u00020#2\u0006\u0010$\u001a\u00020%H\u0002R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u000b\u001a\u00020\fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00130\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00130\u0015\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0017R\u0017\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00130\u0019\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\u001b\u00a8\u0006&"}, d2 = {"Lcom/dradario/familytracker/feature/invite/phonenumber/vm/PhoneNumberViewModel;", "Lcom/dradario/familytracker/common/ui/viewmodel/BaseViewModel;", "appRouter", "Lcom/dradario/familytracker/common/navigation/AppRouter;", "hasAllowAccessLocationShown", "Lcom/dradario/familytracker/business/profile/domain/usecase/HasAllowAccessLocationShownUseCase;", "navigationProvider", "Lcom/dradario/familytracker/feature/invite/navigation/InviteScreenProvider;", "analytics", "Lcom/dradario/familytracker/feature/invite/analytics/InviteAnalytics;", "(Lcom/dradario/familytracker/common/navigation/AppRouter;Lcom/dradario/familytracker/business/profile/domain/usecase/HasAllowAccessLocationShownUseCase;Lcom/dradario/familytracker/feature/invite/navigation/InviteScreenProvider;Lcom/dradario/familytracker/feature/invite/analytics/InviteAnalytics;)V", "navigationArgument", "Lcom/dradario/familytracker/common/navigation/ScreenTransitionArgs;", "getNavigationArgument", "()Lcom/dradario/familytracker/common/navigation/ScreenTransitionArgs;", "setNavigationArgument", "(Lcom/dradario/familytracker/common/navigation/ScreenTransitionArgs;)V", "skip", "Lcom/jakewharton/rxrelay2/Relay;", "", "skipEvent", "Lio/reactivex/Observable;", "getSkipEvent", "()Lio/reactivex/Observable;", "skipInput", "Lio/reactivex/functions/Consumer;", "getSkipInput", "()Lio/reactivex/functions/Consumer;", "onBackPressed", "onNoNetworkError", "error", "", "openMapScreen", "Lio/reactivex/Completable;", "provideScreenForMap", "Lcom/dradario/familytracker/common/navigation/Screen;", "isAllowAccessLocationShown", "", "feature-invite_release"}, mv = {1, 1, 16})
public final class PhoneNumberViewModel
  extends LoadingViewModel
{
  public ScreenTransitionArgs navigationArgument;
  private final ScreenRouter appRouter;
  private final HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown;
  private final InviteScreenProvider navigationProvider;
  private final InviteAnalytics analytics;
  private final Relay<Unit> skip;
  private final Observable<Unit> skipEvent;
  private final Consumer<Unit> skipInput;
  
  public PhoneNumberViewModel(ScreenRouter appRouter, HasAllowAccessLocationShownUseCase hasAllowAccessLocationShown, InviteScreenProvider navigationProvider, InviteAnalytics analytics)
  {
    this.appRouter = appRouter;
    this.hasAllowAccessLocationShown = hasAllowAccessLocationShown;
    this.navigationProvider = navigationProvider;
    this.analytics = analytics;
    PublishRelay<Unit> relay = PublishRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create()");
    this.skip = relay;
    this.skipInput = this.skip;
    // Each skip is reported to analytics, then leads to the map screen.
    Observable<Unit> event = this.skip.doOnNext(new Consumer<Unit>()
    {
      @Override
      public final void accept(Unit unit)
      {
        PhoneNumberViewModel.this.analytics.trackSkipAddFirstMember(PhoneNumberViewModel.this.getNavigationArgument());
      }
    }).switchMap(new Function<Unit, Observable<Unit>>()
    {
      @Override
      public final Observable<Unit> apply(Unit it)
      {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return PhoneNumberViewModel.this.openMapScreen().toObservable();
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(event, "skip\n            .doOnNe\u2026ble<Unit>()\n            }");
    this.skipEvent = event;
  }
  
  private final Completable openMapScreen()
  {
    Completable completable = this.hasAllowAccessLocationShown.invoke().map(new Function<Boolean, Screen>()
    {
      @Override
      public final Screen apply(Boolean it)
      {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return PhoneNumberViewModel.this.provideScreenForMap(it.booleanValue());
      }
    }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMapCompletable(new Function<Screen, CompletableSource>()
    {
      @Override
      public final Completable apply(final Screen it)
      {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Completable.fromAction(new Action()
        {
          @Override
          public final void run()
          {
            ScreenRouter router = PhoneNumberViewModel.this.appRouter;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            router.newRootChain(new Screen[] { it });
          }
        });
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(completable, "hasAllowAccessLocationSh\u2026uter.newRootChain(it) } }");
    return completable;
  }
  
  private final Screen provideScreenForMap(boolean isAllowAccessLocationShown)
  {
    if (isAllowAccessLocationShown) {
      return this.navigationProvider.createScreenWith(TutorialStep.TUTORIAL_START);
    }
    return this.navigationProvider.createScreen();
  }
  
  public final void onNoNetworkError(Throwable error)
  {
    Intrinsics.checkParameterIsNotNull(error, "error");
    this.analytics.onError(error);
  }
  
  public final void onBackPressed()
  {
    this.appRouter.goBack();
  }
  
  public final void setNavigationArgument(ScreenTransitionArgs navigationArgument)
  {
    Intrinsics.checkParameterIsNotNull(navigationArgument, "<set-?>");
    this.navigationArgument = navigationArgument;
  }
  
  public final ScreenTransitionArgs getNavigationArgument()
  {
    ScreenTransitionArgs argument = this.navigationArgument;
    if (argument == null) {
      Intrinsics.throwUninitializedPropertyAccessException("navigationArgument");
      throw null;
    }
    return argument;
  }
  
  public final Observable<Unit> getSkipEvent()
  {
    return this.skipEvent;
  }
  
  public final Relay<Unit> getSkipInput()
  {
    return this.skip;
  }
}
