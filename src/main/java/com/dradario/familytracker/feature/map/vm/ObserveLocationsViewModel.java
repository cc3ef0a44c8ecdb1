package com.dradario.familytracker.feature.map.vm;

import com.dradario.familytracker.business.map.domain.usecase.ObserveLocationsUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loading view model that calls the locations use case once during construction; the router
 * argument is only null-checked, not kept.
 */
public final class ObserveLocationsViewModel extends LoadingViewModel {
   private final Relay<Unit> locationsRelay;

   public ObserveLocationsViewModel(ScreenRouter router, ObserveLocationsUseCase observeLocations) {
      super();
      Intrinsics.checkParameterIsNotNull(router, "router");
      Intrinsics.checkParameterIsNotNull(observeLocations, "observeLocations");
      // A publish relay keeps no history, so a subscriber sees only the Unit values pushed after
      // it subscribes.
      PublishRelay<Unit> relay = PublishRelay.create();
      Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create()");
      this.locationsRelay = relay;
      // The value returned by invoke is not kept.
      observeLocations.invoke();
   }
}
