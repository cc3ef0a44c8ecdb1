package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.common.business.data.UserProperties;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u0014\u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u00030\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0017\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00020\u00032\u0006\u0010\n\u001a\u00020\u0002H\u0096\u0002J\u0016\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00020\u00032\u0006\u0010\n\u001a\u00020\u0002H\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f"},
        d2 = {"Lcom/dradario/familytracker/business/map/domain/usecase/UpdateTutorialStateUseCase;", "Lkotlin/Function1;", "Lcom/dradario/familytracker/business/map/domain/model/MapTutorialState;", "Lio/reactivex/Single;", "profileProgressRepository", "Lcom/dradario/familytracker/business/profile/data/repository/ProfileProgressRepository;", "userProperties", "Lcom/dradario/familytracker/common/business/datasource/UserPropertiesDataSource;", "(Lcom/dradario/familytracker/business/profile/data/repository/ProfileProgressRepository;Lcom/dradario/familytracker/common/business/datasource/UserPropertiesDataSource;)V", "invoke", "state", "updateTutorialState", "business-map_release"},
        mv = {1, 1, 16}
)
public final class UpdateTutorialStateUseCase implements Function1<TutorialStep, Single<TutorialStep>> {
   private final ProfileProgressRepository profileProgressRepository;
   private final UserProperties userProperties;

   // Stores the tutorial flag; for NO_TUTORIAL also updates the profile progress, then emits the state
   private final Single<TutorialStep> updateTutorialState(final TutorialStep state) {
      Single result = Single.just(state).filter(new Predicate<TutorialStep>() {
         @Override
         public final boolean test(TutorialStep it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return state == TutorialStep.NO_TUTORIAL;
         }
      }).doOnSuccess(new Consumer<TutorialStep>() {
         @Override
         public final void accept(TutorialStep it) {
            UpdateTutorialStateUseCase.access$getUserProperties$p(UpdateTutorialStateUseCase.this).setTutorialCompleted(true);
         }
      }).doOnComplete(new Action() {
         @Override
         public final void run() {
            UpdateTutorialStateUseCase.access$getUserProperties$p(UpdateTutorialStateUseCase.this).setTutorialCompleted(false);
         }
      }).flatMapCompletable(new Function<TutorialStep, CompletableSource>() {
         @Override
         public final Completable apply(TutorialStep it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return UpdateTutorialStateUseCase.access$getProfileProgressRepository$p(UpdateTutorialStateUseCase.this).markProfileCreated();
         }
      }).toSingleDefault(state);
      Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(state)\n     …  .toSingleDefault(state)");
      return result;
   }

   // Emits NO_TUTORIAL when the repository flag is set, otherwise applies the requested state
   @Override
   public Single<TutorialStep> invoke(TutorialStep state) {
      Intrinsics.checkParameterIsNotNull(state, "state");
      Single result = this.profileProgressRepository.isNotificationsAllowed().filter(BooleanPredicate.INSTANCE).map(NoTutorialStateMapper.INSTANCE).switchIfEmpty(this.updateTutorialState(state));
      Intrinsics.checkExpressionValueIsNotNull(result, "profileProgressRepositor…dateTutorialState(state))");
      return result;
   }

   public UpdateTutorialStateUseCase(ProfileProgressRepository profileProgressRepository, UserProperties userProperties) {
      Intrinsics.checkParameterIsNotNull(profileProgressRepository, "profileProgressRepository");
      Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
      this.profileProgressRepository = profileProgressRepository;
      this.userProperties = userProperties;
   }

   public static final ProfileProgressRepository access$getProfileProgressRepository$p(UpdateTutorialStateUseCase useCase) {
      return useCase.profileProgressRepository;
   }

   public static final UserProperties access$getUserProperties$p(UpdateTutorialStateUseCase useCase) {
      return useCase.userProperties;
   }
}
