/*
 * Produces the MapperChain<MarkerModel> type that MapViewModelFactory takes as a dependency. It
 * does so by handing a resolved GetUserInitialsUseCase to
 * MapModule.INSTANCE.provideMarkerMapperManager. GetUserInitialsUseCase is also injected into the
 * map view model separately, so both consumers draw on the same binding for it.
 */
package com.dradario.familytracker.di.viewmodel;

import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.map.model2.MarkerModel;
import com.dradario.familytracker.presentation.mapper.MapperChain;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory: the marker mapper chain, through MapModule.provideMarkerMapperManager.
 */
public final class MarkerMapperChainFactory implements Factory<MapperChain<MarkerModel>> {
  private final Provider<GetUserInitialsUseCase> userInitialsUseCaseProvider;

  public MarkerMapperChainFactory(Provider<GetUserInitialsUseCase> userInitialsUseCaseProvider) {
    this.userInitialsUseCaseProvider = userInitialsUseCaseProvider;
  }

  @Override
  public MapperChain<MarkerModel> get() {
    // Makes one Provider call per get(), and the module method runs each time; whether the chain
    // is actually new depends on what that method returns.
    return proxy(userInitialsUseCaseProvider.get());
  }

  public static MarkerMapperChainFactory create(Provider<GetUserInitialsUseCase> userInitialsUseCaseProvider) {
    return new MarkerMapperChainFactory(userInitialsUseCaseProvider);
  }

  public static MapperChain<MarkerModel> proxy(GetUserInitialsUseCase userInitialsUseCase) {
    // checkNotNull turns a null chain into an immediate NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(MapModule.INSTANCE.provideMarkerMapperManager(userInitialsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
