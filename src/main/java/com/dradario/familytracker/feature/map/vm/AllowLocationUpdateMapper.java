package com.dradario.familytracker.feature.map.vm;

import com.dradario.familytracker.business.map.domain.usecase.ApplyLocationFeatureUseCase;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.dradario.familytracker.promo.config.LocationPromoConfig;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0\u0016\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u0010\u0012\f\u0012\n \u0003*\u0004\u0018\u00010\u00020\u00020\u00012\u0006\u0010\u0004\u001a\u00020\u0005H\n\u00a2\u0006\u0004\b\u0006\u0010\u0007"},
        d2 = {"<anonymous>", "Lio/reactivex/Observable;", "", "kotlin.jvm.PlatformType", "it", "", "apply", "(Ljava/lang/Boolean;)Lio/reactivex/Observable;"}
)
final class AllowLocationUpdateMapper implements Function<Boolean, Observable<Unit>> {
   final RemoteConfig remoteConfig;
   final ApplyLocationFeatureUseCase startLocationUpdate;

   public final Observable<Unit> apply(Boolean it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Applies the location feature from the remote config
      return this.remoteConfig.getLocation().flatMapObservable(new Function<LocationPromoConfig, Observable<Unit>>() {
         public final Observable<Unit> apply(final LocationPromoConfig locationFeature) {
            Intrinsics.checkParameterIsNotNull(locationFeature, "locationFeature");
            return Observable.fromCallable(new Callable<Unit>() {
               public final void applyLocationFeature() {
                  AllowLocationUpdateMapper.this.startLocationUpdate.applyLocationFeature(locationFeature);
               }

               public Unit call() {
                  this.applyLocationFeature();
                  return Unit.INSTANCE;
               }
            });
         }
      });
   }

   AllowLocationUpdateMapper(RemoteConfig remoteConfig, ApplyLocationFeatureUseCase startLocationUpdate) {
      this.remoteConfig = remoteConfig;
      this.startLocationUpdate = startLocationUpdate;
   }
}
