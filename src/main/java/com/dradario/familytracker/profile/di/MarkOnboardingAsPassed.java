package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata(d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\t\u0010\b\u001a\u00020\u0002H\u0096\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t"}, d2 = {"Lcom/dradario/familytracker/business/profile/domain/usecase/MarkOnboardingAsPassedUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Completable;", "repository", "Lcom/dradario/familytracker/business/profile/data/repository/ProfileProgressRepository;", "userProperties", "Lcom/dradario/familytracker/common/business/datasource/UserPropertiesDataSource;", "(Lcom/dradario/familytracker/business/profile/data/repository/ProfileProgressRepository;Lcom/dradario/familytracker/common/business/datasource/UserPropertiesDataSource;)V", "invoke", "business-profile_release"}, mv = {1, 1, 16})
public final class MarkOnboardingAsPassed implements Function0<Completable> {
    private final ProfileProgressRepository profileProgressRepository;
    private final UserProperties userProperties;

    public MarkOnboardingAsPassed(ProfileProgressRepository repository, UserProperties userProperties) {
        this.profileProgressRepository = repository;
        this.userProperties = userProperties;
    }

    @Override
    public Completable invoke() {
        Completable completable = this.profileProgressRepository.clearProgress().doOnComplete(new Action() {
            @Override
            public final void run() {
                userProperties.setBoardingPassed(true);
            }
        });
        return completable;
    }
}
