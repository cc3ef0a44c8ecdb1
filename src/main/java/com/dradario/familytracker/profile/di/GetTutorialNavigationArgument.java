package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import io.reactivex.Single;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0001B\u000f\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0096\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\b"}, d2 = {"Lcom/dradario/familytracker/business/profile/domain/usecase/GetTutorialNavigationArgumentUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Single;", "Lcom/dradario/familytracker/common/navigation/MapTutorialStateNavigationArgument;", "profileProgressRepository", "Lcom/dradario/familytracker/business/profile/data/repository/ProfileProgressRepository;", "(Lcom/dradario/familytracker/business/profile/data/repository/ProfileProgressRepository;)V", "invoke", "business-profile_release"}, mv = {1, 1, 16})
public final class GetTutorialNavigationArgument implements Function0<Single<TutorialStep>> {
    private final ProfileProgressRepository profileProgressRepository;

    public GetTutorialNavigationArgument(ProfileProgressRepository profileProgressRepository) {
        this.profileProgressRepository = profileProgressRepository;
    }

    // A set flag means no tutorial; otherwise the tutorial starts.
    @Override
    public Single<TutorialStep> invoke() {
        Single<TutorialStep> argument = this.profileProgressRepository.isNotificationsAllowed().filter(BooleanIdentityPredicate.INSTANCE).map(MapToNoTutorial.INSTANCE).switchIfEmpty(Single.just(TutorialStep.TUTORIAL_START));
        return argument;
    }
}
