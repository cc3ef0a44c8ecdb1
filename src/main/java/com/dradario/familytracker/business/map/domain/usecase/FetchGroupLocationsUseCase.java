/*
 * Loads one group's location histories and falls back to the repository's cache when the fetch
 * fails. It is exposed as a Kotlin function from a group id to an RxJava Single of a list.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import com.dradario.familytracker.map.model.GroupLocationHistory;
import io.reactivex.Single;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FetchGroupLocationsUseCase implements Function1<String, Single<List<GroupLocationHistory>>> {
    private final GroupLocationHistoryRepository groupLocationRepository;

    public FetchGroupLocationsUseCase(GroupLocationHistoryRepository groupLocationHistoryRepository) {
        Intrinsics.checkParameterIsNotNull(groupLocationHistoryRepository, "repository");
        this.groupLocationRepository = groupLocationHistoryRepository;
    }

    @Override
    public Single<List<GroupLocationHistory>> invoke(String groupId) {
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        // getFromCache is called here, while the chain is built and before any fetch has happened.
        // Its Single is subscribed only if the fetch Single signals an error; the caller then gets
        // the cached result, or the cache's own error.
        Single<List<GroupLocationHistory>> locations = this.groupLocationRepository.fetch(groupId).onErrorResumeNext(this.groupLocationRepository.getFromCache(groupId));
        Intrinsics.checkExpressionValueIsNotNull(locations, "repository.fetch(groupId…ry.getFromCache(groupId))");
        return locations;
    }
}
