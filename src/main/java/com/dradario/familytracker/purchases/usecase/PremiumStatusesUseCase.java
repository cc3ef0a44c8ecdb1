package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.purchases.model.PremiumStatuses;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0001B\u001f\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u000f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0097\u0002R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f"}, d2 = {"Lcom/dradario/familytracker/business/purchases/domain/usecase/GetProfileAndGroupPremiumStatusUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Single;", "Lcom/dradario/familytracker/business/purchases/domain/model/PremiumStatuses;", "groupsRepository", "Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;", "profileRepository", "Lcom/dradario/familytracker/business/profile/data/repository/ProfileRepository;", "getActiveGroup", "Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;", "(Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;Lcom/dradario/familytracker/business/profile/data/repository/ProfileRepository;Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;)V", "invoke", "business-purchases_release"}, mv = {1, 1, 16})
public final class PremiumStatusesUseCase implements Function0<Single<PremiumStatuses>> {
    private final GetActiveGroupUseCase activeGroupUseCase;
    private final GroupsRepository groupsRepository;
    private final ProfileRepository profileRepository;

    public PremiumStatusesUseCase(GroupsRepository groupsRepository, ProfileRepository profileRepository, GetActiveGroupUseCase getActiveGroupUseCase) {
        Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        Intrinsics.checkParameterIsNotNull(getActiveGroupUseCase, "getActiveGroup");
        this.groupsRepository = groupsRepository;
        this.profileRepository = profileRepository;
        this.activeGroupUseCase = getActiveGroupUseCase;
    }

    @Override
    public Single<PremiumStatuses> invoke() {
        // Reads the active group's premium flag from the cache, then pairs it with the profile's flag
        Single<PremiumStatuses> result = this.groupsRepository.getFromCache().map(new Function() {
            public final boolean isActiveGroupPremium(List groups) {
                return activeGroupUseCase.invoke(groups).isPremium();
            }

            @Override
            public Object apply(Object o) {
                return isActiveGroupPremium((List) o);
            }
        }).onErrorReturnItem(Boolean.FALSE).flatMap(new Function() {
            public final Single apply(final Boolean isActiveGroupPremium) {
                return profileRepository.isPremium().onErrorReturnItem(Boolean.FALSE).map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return new PremiumStatuses((Boolean) o, isActiveGroupPremium);
                    }
                });
            }

            @Override
            public Object apply(Object o) {
                return apply((Boolean) o);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "groupsRepository.getFrom\u2026pPremium) }\n            }");
        return result;
    }
}
