package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata(d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u000f\b\u0007\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\t\u0010\u0006\u001a\u00020\u0002H\u0096\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007"}, d2 = {"Lcom/dradario/familytracker/business/profile/domain/usecase/UpdateProfileIfEmptyUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Completable;", "profileRepository", "Lcom/dradario/familytracker/business/profile/data/repository/ProfileRepository;", "(Lcom/dradario/familytracker/business/profile/data/repository/ProfileRepository;)V", "invoke", "business-profile_release"}, mv = {1, 1, 16})
public final class FetchProfileIfEmpty implements Function0<Completable> {
    private final ProfileRepository profileRepository;

    public FetchProfileIfEmpty(ProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    // Fetches the profile only when nothing is cached yet.
    @Override
    public Completable invoke() {
        return this.profileRepository.hasInCache().flatMapCompletable(new Function<Boolean, CompletableSource>() {
            @Override
            public final CompletableSource apply(Boolean hasInCache) {
                return hasInCache.booleanValue() ? Completable.complete() : profileRepository.fetch().ignoreElement();
            }
        });
    }
}
