/*
 * Sets the contract for reading location history from the server as RxJava Singles: a user's
 * points over a time range, that user's newest point, and each group member's latest position.
 */
package com.dradario.familytracker.business.map.data.remote.datasource;

import com.dradario.familytracker.business.map.data.remote.model.HistoryItemResponse;
import com.dradario.familytracker.map.model.GroupLocationHistory;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

/**
 * Defines a data source for remote requests that return location history
 *
 */
public interface LocationHistoryRemoteDataSource {

    /**
     * The Retrofit implementation returns the server's list in reversed order.
     */
    Single<List<HistoryItemResponse>> getHistory(String userId,
                                                 String groupId,
                                                 Date historyFrom,
                                                 Date historyTo);

    Single<HistoryItemResponse> getTheFreshest(String userId);

    Single<List<GroupLocationHistory>> getGroupLocations(String groupId);
}
