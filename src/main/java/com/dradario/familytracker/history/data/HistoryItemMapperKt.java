/*
 * Builds a HistoryItem from a HistoryItemEntity. The id and coordinates are copied, the long
 * timestamp becomes a new Date, and the state string is resolved through
 * LocationHistoryState.companion.fromValue. The group id and the date string are dropped, while
 * the address and place id pass through and may be null.
 */
package com.dradario.familytracker.history.data;

import java.util.Date;

import com.dradario.familytracker.map.model.HistoryItem;
import com.dradario.familytracker.map.model.LocationHistoryState;

import org.jetbrains.annotations.NotNull;

public final class HistoryItemMapperKt {

    @NotNull
    public static final HistoryItem toHistoryItem(@NotNull HistoryItemEntity $this$toHistoryItem) {
        return new HistoryItem($this$toHistoryItem.getEntityId(),
                $this$toHistoryItem.getLatitude(),
                $this$toHistoryItem.getLongitude(),
                new Date($this$toHistoryItem.getTimestamp()),
                LocationHistoryState.companion.fromValue($this$toHistoryItem.getState()),
                $this$toHistoryItem.getAddress(),
                $this$toHistoryItem.getPlaceId());
    }
}
