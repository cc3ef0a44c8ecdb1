/*
 * Gives view models a loading flag as a stream. Subclasses call setLoading, the values pass
 * through a PublishRelay, and observers read them from observeLoading with repeats dropped.
 * Subclasses also keep their subscriptions in the shared CompositeDisposable, which is cleared
 * with the view model.
 */
package com.dradario.familytracker.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public class LoadingViewModel extends ViewModel {

  private final CompositeDisposable disposables;
  private final Relay<Boolean> isLoadingRelay;
  private final Observable<Boolean> isLoading;

  protected final CompositeDisposable getDisposables() {
    return this.disposables;
  }

  protected final void setLoading(boolean loading) {
    this.isLoadingRelay.accept(loading);
  }

  public final Observable<Boolean> observeLoading() {
    return this.isLoading;
  }

  public LoadingViewModel() {
    PublishRelay<Boolean> relay = PublishRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create()");
    this.isLoadingRelay = relay;
    // setLoading(true) twice in a row emits one true. Being a PublishRelay, it gives a new
    // subscriber only later values, not the current state.
    Observable<Boolean> distinctLoading = this.isLoadingRelay.distinctUntilChanged();
    Intrinsics.checkExpressionValueIsNotNull(distinctLoading, "isLoadingRelay\n            .distinctUntilChanged()");
    this.isLoading = distinctLoading;
    this.disposables = new CompositeDisposable();
  }

  @Override
  protected void onCleared() {
    // clear disposes the held subscriptions but leaves the container usable, unlike dispose.
    this.disposables.clear();
    super.onCleared();
  }
}
