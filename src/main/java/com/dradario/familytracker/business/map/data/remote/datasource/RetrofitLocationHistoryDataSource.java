package com.dradario.familytracker.business.map.data.remote.datasource;

import com.dradario.familytracker.business.map.data.remote.api.LocationApiService;
import com.dradario.familytracker.business.map.data.remote.model.HistoryItemResponse;
import com.dradario.familytracker.business.map.data.remote.model.LocationHistoryMapperKt;
import com.dradario.familytracker.business.map.data.remote.model.LocationHistoryResponse;
import com.dradario.familytracker.map.model.GroupLocationHistory;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Remote data source that uses REST API to retrieve location history and group location list.
 *
 */
public final class RetrofitLocationHistoryDataSource implements LocationHistoryRemoteDataSource {

    /**
     * Only this API is used; no caching happens here.
     */
    private final LocationApiService api;

    /**
     * Instantiates the data source.
     *
     * @param api Location api service
     */
    public RetrofitLocationHistoryDataSource(LocationApiService api) {
        this.api = api;
    }

    /**
     * Makes a request to obtain location history for a specific user within the specified time period.
     *
     * @param userId A user ID
     * @param groupId A group ID
     * @param historyFrom The start of the time period to obtain location history for
     * @param historyTo The end of the time period to obtain location history for
     * @return List of location history objects in reversed order
     */
    @Override
    public Single<List<HistoryItemResponse>> getHistory(final String userId,
                                                        final String groupId,
                                                        final Date historyFrom,
                                                        final Date historyTo) {
        // A null historyFrom or historyTo throws here, before any request is made.
        final long historyFromLong = historyFrom.getTime();
        final long historyToLong = historyTo.getTime();

        // The server's order is reversed, e.g. [a, b, c] becomes [c, b, a].
        return api.getHistory(userId, groupId, historyFromLong, historyToLong)
                .map(it -> CollectionsKt.reversed(it));
    }

    /**
     * Makes a request to obtain the latest location history for a specific user.
     *
     * @param userId A user ID
     * @return The latest location history object
     */
    @Override
    public Single<HistoryItemResponse> getTheFreshest(String userId) {
        // Passed through unchanged.
        return api.getLatestLocation(userId);
    }

    /**
     * Makes a request to obtain the most recent location list of group members.
     *
     * @param groupId A group ID
     * @return List of group location history objects
     */
    @Override
    public Single<List<GroupLocationHistory>> getGroupLocations(String groupId) {
        // An empty server list gives an empty result list, not an error.
        return api.getGroupLocations(groupId)
                .map(list -> {
                    // Output keeps the server's order, one entry per response item.
                    final List<GroupLocationHistory> locationHistoryList = new ArrayList<>();
                    for (LocationHistoryResponse location : list) {
                        // groupId comes from the request, not the response, so every entry gets
                        // the group that was asked for.
                        locationHistoryList.add(LocationHistoryMapperKt.toLocationHistory(location, groupId));
                    }
                    return locationHistoryList;
                });
    }
}
