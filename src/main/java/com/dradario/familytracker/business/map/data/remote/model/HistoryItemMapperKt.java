/*
 * Turns a history point into the on-screen HistoryItem or the cached HistoryItemEntity. Both paths
 * use stateOf, so a missing state becomes IGNORE's value. The screen model parses the state and
 * wraps the epoch timestamp in a Date, while the entity keeps the raw number and state string.
 */
package com.dradario.familytracker.business.map.data.remote.model;

import com.dradario.familytracker.history.data.HistoryItemEntity;
import com.dradario.familytracker.map.model.HistoryItem;
import com.dradario.familytracker.map.model.LocationHistoryState;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * A history point from the server, as the app shows it and as it is cached (keyed by the member's
 * id and the group it was read for).
 */
public final class HistoryItemMapperKt {

    public static final HistoryItem toHistoryItem(HistoryItemResponse $this$toHistoryItem) {
        Intrinsics.checkParameterIsNotNull($this$toHistoryItem, "$this$toHistoryItem");
        // A timestamp absent from the JSON is 0, so it becomes the Date at the epoch rather than
        // failing.
        return new HistoryItem($this$toHistoryItem.getUserId(),
                $this$toHistoryItem.getLatitude(),
                $this$toHistoryItem.getLongitude(),
                new Date($this$toHistoryItem.getTimestamp()),
                LocationHistoryState.companion.fromValue(stateOf($this$toHistoryItem)),
                $this$toHistoryItem.getAddress(),
                $this$toHistoryItem.getPlaceId());
    }

    public static final HistoryItemEntity toHistoryItemEntity(HistoryItemResponse $this$toHistoryItemEntity, String groupId) {
        Intrinsics.checkParameterIsNotNull($this$toHistoryItemEntity, "$this$toHistoryItemEntity");
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        String date = $this$toHistoryItemEntity.getDate();
        // The group id is not in the response and comes from the caller. A missing date is stored
        // as an empty string, and the timestamp stays in epoch milliseconds.
        return new HistoryItemEntity($this$toHistoryItemEntity.getUserId(),
                groupId,
                $this$toHistoryItemEntity.getLatitude(),
                $this$toHistoryItemEntity.getLongitude(),
                $this$toHistoryItemEntity.getTimestamp(),
                date != null ? date : "",
                stateOf($this$toHistoryItemEntity),
                $this$toHistoryItemEntity.getAddress(),
                $this$toHistoryItemEntity.getPlaceId());
    }

    /** A point without a state counts as one to ignore. */
    private static String stateOf(HistoryItemResponse response) {
        String state = response.getState();
        return state != null ? state : LocationHistoryState.IGNORE.getValue();
    }
}
