package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.mapper.Profile;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0001B\u001f\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u000f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0096\u0002R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f"}, d2 = {"Lcom/dradario/familytracker/business/purchases/domain/usecase/CheckIsPremiumUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Single;", "", "profileRepository", "Lcom/dradario/familytracker/business/profile/data/repository/ProfileRepository;", "groupsRepository", "Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;", "getActiveGroup", "Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;", "(Lcom/dradario/familytracker/business/profile/data/repository/ProfileRepository;Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;)V", "invoke", "business-purchases_release"}, mv = {1, 1, 16})
public final class PremiumCheckUseCase implements Function0<Single<Boolean>> {
    private final GetActiveGroupUseCase activeGroupUseCase;
    private final GroupsRepository groupsRepository;
    private final ProfileRepository profileRepository;

    public PremiumCheckUseCase(ProfileRepository profileRepository, GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroupUseCase) {
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
        Intrinsics.checkParameterIsNotNull(getActiveGroupUseCase, "getActiveGroup");
        this.profileRepository = profileRepository;
        this.groupsRepository = groupsRepository;
        this.activeGroupUseCase = getActiveGroupUseCase;
    }

    @Override
    public Single<Boolean> invoke() {
        // A premium active group decides; otherwise the profile's own premium flag is used
        Single<Boolean> result = this.groupsRepository.get().map(new Function() {
            public final boolean isActiveGroupPremium(List groups) {
                return activeGroupUseCase.invoke(groups).isPremium();
            }

            @Override
            public Object apply(Object o) {
                return isActiveGroupPremium((List) o);
            }
        }).onErrorReturnItem(Boolean.FALSE).filter(new Predicate() {
            @Override
            public boolean test(Object o) {
                return (Boolean) o;
            }
        }).switchIfEmpty(this.profileRepository.get().map(new Function() {
            @Override
            public Object apply(Object o) {
                return ((Profile) o).isPremium();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "groupsRepository.get()\n \u2026t().map { it.isPremium })");
        return result;
    }
}
