/*
 * Loading view model that calls the geofencing debug use case once while it is being constructed;
 * the router argument is only null-checked.
 */
package com.dradario.familytracker.feature.map.vm;

import com.dradario.familytracker.business.map.domain.usecase.ObserveGeofencingDebugUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class GeofencingDebugViewModel extends LoadingViewModel {
   public GeofencingDebugViewModel(ScreenRouter router, ObserveGeofencingDebugUseCase observeGeofencingDebugUseCase) {
      super();
      Intrinsics.checkParameterIsNotNull(router, "router");
      Intrinsics.checkParameterIsNotNull(observeGeofencingDebugUseCase, "observeGeofencingDebugUseCase");
      // The result of invoke is not stored or exposed by this view model.
      observeGeofencingDebugUseCase.invoke();
   }
}
