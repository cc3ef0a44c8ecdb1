/*
 * Serves location history for a user and group from a local cache and a remote source. getFresh
 * asks the server for the newest item and falls back to the cache on error. get compares the
 * cache's fresh and old timestamps with the requested range and picks one of five paths: cache
 * only, remote only, or the cache joined with remote fetches of the uncovered later part, earlier
 * part or both. Every remote fetch goes through fromRemote, which writes the items into the cache
 * before returning them, so later calls find a wider cached span.
 */
package com.dradario.familytracker.business.map.data.repository;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.Singles;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.dradario.familytracker.business.map.data.local.datasource.HistoryItemLocalDataSource;
import com.dradario.familytracker.history.data.HistoryItemEntity;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationHistoryRemoteDataSource;
import com.dradario.familytracker.business.map.data.remote.model.HistoryItemMapperKt;
import com.dradario.familytracker.business.map.data.remote.model.HistoryItemResponse;
import com.dradario.familytracker.map.model.HistoryItem;

import kotlin.Pair;

public final class HistoryItemRepository {

    private final LocationHistoryRemoteDataSource remoteDataSource;
    /**
     * Cache that is read here and also written by fromRemote; its fresh and old timestamps decide
     * how get splits a range.
     */
    private final HistoryItemLocalDataSource localDataSource;

    public HistoryItemRepository(LocationHistoryRemoteDataSource remote, HistoryItemLocalDataSource local) {
        this.remoteDataSource = remote;
        this.localDataSource = local;
    }

    /**
     * The local Maybe is only subscribed if the remote call fails, and it completes empty when the
     * cache has no item; unlike fromRemote, a remote result here is not stored in the cache.
     */
    public final Maybe<HistoryItem> getFresh(String userId, String groupId) {
        return remoteDataSource.getTheFreshest(userId).toMaybe()
                .map(RemoteToHistoryItemMapper.INSTANCE)
                .onErrorResumeNext(localDataSource.getFresh(userId, groupId)
                        .map(LocalToHistoryItemMapper.INSTANCE));
    }

    /**
     * The branches treat historyFrom as the earlier end and historyTo as the later one. An error
     * from the cache lookups or the chosen fetch fails the returned Single, with no fallback as in
     * getFresh.
     */
    public final Single<List<HistoryItem>> get(final String userId, final String groupId, final Date historyFrom,
                                               final Date historyTo) {
        // With an empty cache the defaults make freshDate equal historyFrom and oldDate equal
        // historyTo, so the outer test fails; for 1000..5000 the remote call then covers min(1001,
        // 1000)=1000 to max(4999, 5000)=5000.
        final Single<Date> s1 = getFreshDate(userId, groupId, historyFrom);
        final Single<Date> s2 = getOldDate(userId, groupId, historyTo);
        return Single
                .zip(s1, s2, new DateRangeZipper<>())
                .flatMap(new Function<Pair<Date, Date>, Single<List<HistoryItem>>>() {
                    @Override
                    public Single<List<HistoryItem>> apply(Pair<Date, Date> pair) {
                        Date freshDate, oldDate;
                        Single<List<HistoryItem>> res;
                        freshDate = pair.component1();
                        oldDate = pair.component2();
                        // One millisecond past each cached end, so a remote range starts just
                        // after freshDate or ends just before oldDate and does not fetch those
                        // boundary items again.
                        Date newerFrom = new Date(freshDate.getTime() + 1);
                        Date olderTo = new Date(oldDate.getTime() - 1);
                        // Load from the cache what it covers and fetch the uncovered parts of the range remotely
                        if (freshDate.compareTo(historyFrom) > 0 && oldDate.compareTo(historyTo) < 0) {
                            // Fresh date inside the range, old date at or before historyFrom: the
                            // cache holds the earlier part. Range 1000..5000 with cache 500..3000
                            // gives remote 3001..5000 and local 1000..3000.
                            if (freshDate.compareTo(historyFrom) > 0 &&
                                    freshDate.compareTo(historyTo) < 0 &&
                                    oldDate.compareTo(historyTo) < 0 &&
                                    oldDate.compareTo(historyFrom) <= 0) {
                                res = getNewAndCachedItems(userId, groupId, newerFrom, historyTo, historyFrom, freshDate);
                            } else if (freshDate.compareTo(historyFrom) > 0 &&
                                    freshDate.compareTo(historyTo) >= 0 &&
                                    oldDate.compareTo(historyTo) < 0 &&
                                    oldDate.compareTo(historyFrom) > 0) {
                                // Fresh date at or after historyTo, old date inside the range:
                                // cache 2000..9000 with range 1000..5000 gives local 2000..5000
                                // and remote 1000..1999.
                                res = getOldAndCachedItems(userId, groupId, historyFrom, historyTo, olderTo, oldDate);
                            } else if (freshDate.compareTo(historyFrom) > 0 &&
                                    freshDate.compareTo(historyTo) < 0 &&
                                    oldDate.compareTo(historyTo) < 0 &&
                                    oldDate.compareTo(historyFrom) > 0) {
                                // Cache lies inside the range, so both sides are fetched: cache
                                // 2000..3000 with range 1000..5000 gives remote 3001..5000, local
                                // 2000..3000 and remote 1000..1999.
                                res = getAllItems(userId, groupId, newerFrom, historyTo, historyFrom, olderTo, freshDate, oldDate);
                            } else {
                                // Only case left once the outer test holds: fresh date at or after
                                // historyTo and old date at or before historyFrom, so the cache
                                // spans the range and no server call is made.
                                res = getOnlyCachedItems(userId, groupId, historyFrom, historyTo);
                            }
                        } else {
                            // The cache ends at or before historyFrom, or starts at or after
                            // historyTo, so none of the range is taken locally. The server also
                            // fills the gap up to the cache, so the cache keeps no hole, and only
                            // the range's items are returned.
                            res = fromRemote(userId, groupId, newerFrom.before(historyFrom) ? newerFrom : historyFrom,
                                    olderTo.after(historyTo) ? olderTo : historyTo)
                                    .map(new Function<List<HistoryItem>, List<HistoryItem>>() {
                                        @Override
                                        public List<HistoryItem> apply(List<HistoryItem> items) {
                                            List<HistoryItem> inRange = new ArrayList<>(items.size());
                                            for (HistoryItem item : items) {
                                                // Both ends are inclusive; items fetched only to
                                                // fill the gap up to the cache are dropped here.
                                                if (!item.getDate().before(historyFrom) && !item.getDate().after(historyTo)) {
                                                    inRange.add(item);
                                                }
                                            }
                                            return inRange;
                                        }
                                    });
                        }
                        return res;
                    }
                });
    }

    /**
     * Date of the cache's fresh item, or defaultDate when the local Maybe is empty.
     */
    private Single<Date> getFreshDate(final String userId, final String groupId, final Date defaultDate) {
        return localDataSource.getFresh(userId, groupId)
                .map(FreshDateMapper.INSTANCE)
                .toSingle(defaultDate);
    }

    private Single<Date> getOldDate(String userId, String groupId, Date defaultDate) {
        return localDataSource.getOld(userId, groupId)
                .map(OldDateMapper.INSTANCE)
                .toSingle(defaultDate);
    }

    private Single<List<HistoryItem>> getOnlyCachedItems(String userId, String groupId, Date from, Date to) {
        return fromLocal(userId, groupId, from, to);
    }

    /**
     * Runs the cache read oldDate..historyTo and the remote fetch historyFrom..remoteTo zipped,
     * then appends the remote, earlier items after the cached ones.
     */
    private Single<List<HistoryItem>> getOldAndCachedItems(String userId, String groupId,
                                                           Date historyFrom, Date historyTo,
                                                           Date remoteTo, Date oldDate) {
        return Singles.INSTANCE.zip(fromLocal(userId, groupId, oldDate, historyTo),
                fromRemote(userId, groupId, historyFrom, remoteTo))
                .map(LocalLowerItemsMerger.INSTANCE);
    }

    /**
     * Fetches from the server, stores the items in the cache tagged with groupId, and only then
     * emits them as HistoryItem.
     */
    private Single<List<HistoryItem>> fromRemote(final String userId, final String groupId, Date from, Date to) {
        return remoteDataSource.getHistory(userId, groupId, from, to)
                .flatMap(new Function<List<HistoryItemResponse>, Single<List<HistoryItemResponse>>>() {
                    @Override
                    public Single<List<HistoryItemResponse>> apply(List<HistoryItemResponse> list) {
                        List<HistoryItemEntity> entities = new ArrayList<>(list.size());
                        for (HistoryItemResponse item : list) {
                            entities.add(HistoryItemMapperKt.toHistoryItemEntity(item, groupId));
                        }
                        // Emits the unchanged response list once the insert completes, so a failed
                        // insert fails the whole fetch.
                        return localDataSource.insertHistoryItems(entities).toSingleDefault(list);
                    }
                })
                .map(RemoteHistoryItemsMapper.INSTANCE);
    }

    private Single<List<HistoryItem>> fromLocal(String userId, String groupId, Date from, Date to) {
        return localDataSource.get(userId, groupId, from, to).map(LocalHistoryItemsMapper.INSTANCE);
    }

    /**
     * Zips the remote later segment with the cached segment; the merger puts the remote items
     * first.
     */
    private Single<List<HistoryItem>> getNewAndCachedItems(String userId, String groupId,
                                                           Date remoteFrom, Date remoteTo,
                                                           Date localFrom, Date localTo) {
        return Singles.INSTANCE.zip(fromRemote(userId, groupId, remoteFrom, remoteTo),
                fromLocal(userId, groupId, localFrom, localTo))
                .map(UpperLocalItemsMerger.INSTANCE);
    }

    /**
     * All three sources run zipped and any one failure fails the result; items come as the later
     * remote part, then the cached span oldDate..freshDate, then the earlier remote part.
     */
    private Single<List<HistoryItem>> getAllItems(String userId, String groupId,
                                                  Date upperFrom, Date upperTo,
                                                  Date lowerFrom, Date lowerTo,
                                                  Date freshDate, Date oldDate) {

        return Singles.INSTANCE.zip(fromRemote(userId, groupId, upperFrom, upperTo),
                fromLocal(userId, groupId, oldDate, freshDate),
                fromRemote(userId, groupId, lowerFrom, lowerTo))
                .map(UpperLowerItemsMerger.INSTANCE);
    }
}
