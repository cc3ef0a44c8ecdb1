package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u001f\b\u0007\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\t\u0010\n\u001a\u00020\u0002H\u0096\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"}, d2 = {"Lcom/dradario/familytracker/business/map/domain/usecase/UpdateGroupLocationsUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Completable;", "groupLocationRepository", "Lcom/dradario/familytracker/business/map/data/repository/GroupLocationHistoryRepository;", "groupsRepository", "Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;", "getActiveGroup", "Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;", "(Lcom/dradario/familytracker/business/map/data/repository/GroupLocationHistoryRepository;Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;)V", "invoke", "business-map_release"}, k = 1, mv = {1, 1, 16})
public final class UpdateGroupLocationsUseCase implements Function0<Completable> {
    private final GroupLocationHistoryRepository groupLocationRepository;
    private final GroupsRepository groupsRepository;
    private final GetActiveGroupUseCase getActiveGroupUseCase;

    public UpdateGroupLocationsUseCase(GroupLocationHistoryRepository groupLocationHistoryRepository, GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroupUseCase) {
        Intrinsics.checkParameterIsNotNull(groupLocationHistoryRepository, "groupLocationRepository");
        Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
        Intrinsics.checkParameterIsNotNull(getActiveGroupUseCase, "getActiveGroup");
        this.groupLocationRepository = groupLocationHistoryRepository;
        this.groupsRepository = groupsRepository;
        this.getActiveGroupUseCase = getActiveGroupUseCase;
    }

    @Override
    public Completable invoke() {
        Completable completable = this.groupsRepository.fetch().map(new Function<List, String>() {
            @Override
            public final String apply(List groups) {
                Intrinsics.checkParameterIsNotNull(groups, "it");
                return getActiveGroupUseCase.invoke(groups).getId();
            }
        }).flatMapCompletable(new Function<String, CompletableSource>() {
            @Override
            public final Completable apply(String groupId) {
                Intrinsics.checkParameterIsNotNull(groupId, "it");
                return groupLocationRepository.update(groupId);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "groupsRepository\n       …onRepository.update(it) }");
        return completable;
    }
}
