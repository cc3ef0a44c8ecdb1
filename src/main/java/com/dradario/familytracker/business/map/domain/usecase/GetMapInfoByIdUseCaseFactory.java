/*
 * Dagger factory that creates a new GetMapInfoByIdUseCase around whatever MapTypeRepository its
 * provider returns at each get call.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetMapInfoByIdUseCaseFactory implements Factory<GetMapInfoByIdUseCase> {
   private final Provider<MapTypeRepository> repositoryProvider;

   public static GetMapInfoByIdUseCase create(MapTypeRepository repository) {
      return new GetMapInfoByIdUseCase(repository);
   }

   /**
    * The overload that takes a provider builds the factory, and the one that takes a repository
    * builds the use case.
    */
   public static GetMapInfoByIdUseCaseFactory create(Provider<MapTypeRepository> repositoryProvider) {
      return new GetMapInfoByIdUseCaseFactory(repositoryProvider);
   }

   @Override
   public GetMapInfoByIdUseCase get() {
      // The provider is queried on each call and its result is not kept in a field.
      return create((MapTypeRepository)this.repositoryProvider.get());
   }

   public GetMapInfoByIdUseCaseFactory(Provider<MapTypeRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }
}
