/*
 * Serves a group's location history from a local cache backed by a remote source. Every remote
 * fetch writes its list into the cache before emitting it, so cache reads and observers see the
 * fetched data. getFromCache prefers cached entries and falls back to a fetch only when the cache
 * is empty. observe streams the cached list as it changes.
 */
package com.dradario.familytracker.business.map.data.repository;

import com.dradario.familytracker.business.map.data.local.datasource.GroupLocationHistoryLocalDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationHistoryRemoteDataSource;
import com.dradario.familytracker.map.model.GroupLocationHistory;
import com.dradario.familytracker.map.model.GroupLocationHistoryMapperKt;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class GroupLocationHistoryRepository {

    private final LocationHistoryRemoteDataSource remote;
    private final GroupLocationHistoryLocalDataSource local;

    public GroupLocationHistoryRepository(LocationHistoryRemoteDataSource remote, GroupLocationHistoryLocalDataSource local) {
        this.remote = remote;
        this.local = local;
    }

    /**
     * A cached list that exists but is empty is filtered out, so it triggers a remote fetch just
     * like a missing entry would.
     */
    public Single<List<GroupLocationHistory>> getFromCache(String groupId) {
        return local.get(groupId)
                .filter(NonEmptyListPredicate.INSTANCE)
                .map(CachedHistoryMapper.INSTANCE)
                .switchIfEmpty(fetch(groupId));
    }

    /**
     * Each list emitted by the local store is converted to domain records, so later cache writes
     * reach subscribers as new lists.
     */
    public Flowable<List<GroupLocationHistory>> observe(String groupId) {
        return local.observe(groupId)
                .map(HistoryListMapper.INSTANCE);
    }

    /**
     * Fetches and caches the group's history but emits no list, only completion or the error.
     */
    public Completable update(String groupId) {
        return fetch(groupId).flatMapCompletable(list -> saveInCache(list));
    }

    private Completable saveInCache(List<GroupLocationHistory> list) {
        return local.insertGroupLocations(CollectionsKt
                .map(list, GroupLocationHistoryMapperKt::toGroupLocationHistoryEntity));
    }

    /**
     * The list is emitted only after the cache insert completes; an insert error fails the Single
     * even though the remote call succeeded.
     */
    public Single<List<GroupLocationHistory>> fetch(String groupId) {
        return remote.getGroupLocations(groupId)
                .flatMap((Function<List<GroupLocationHistory>, Single<List<GroupLocationHistory>>>) list ->
                        saveInCache(list).toSingleDefault(list));
    }
}
