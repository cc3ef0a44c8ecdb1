/*
 * Dagger factory that builds a fresh GetMapInfoCountUseCase from the MapTypeRepository its
 * provider yields on each get call.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetMapInfoCountUseCaseFactory implements Factory<GetMapInfoCountUseCase> {
   private final Provider<MapTypeRepository> repositoryProvider;

   public static GetMapInfoCountUseCase create(MapTypeRepository repository) {
      return new GetMapInfoCountUseCase(repository);
   }

   /**
    * Creates the factory from a provider, while the overload above takes a resolved repository and
    * returns the use case.
    */
   public static GetMapInfoCountUseCaseFactory create(Provider<MapTypeRepository> repositoryProvider) {
      return new GetMapInfoCountUseCaseFactory(repositoryProvider);
   }

   @Override
   public GetMapInfoCountUseCase get() {
      // Delegates to the static create so that both paths share one construction point.
      return create((MapTypeRepository)this.repositoryProvider.get());
   }

   public GetMapInfoCountUseCaseFactory(Provider<MapTypeRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }
}
