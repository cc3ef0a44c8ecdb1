/*
 * Converts a GroupLocationHistoryEntity into a GroupLocationHistory by passing its five getters
 * positionally in the entity's own order: entity id, group id, latitude, longitude, date. The Date
 * reference is passed through unchanged.
 */
package com.dradario.familytracker.history.data;

import com.dradario.familytracker.map.model.GroupLocationHistory;

import org.jetbrains.annotations.NotNull;

public final class GroupLocationHistoryMapperKt {

    @NotNull
    public static final GroupLocationHistory toLocationHistory(@NotNull GroupLocationHistoryEntity $this$toLocationHistory) {
        return new GroupLocationHistory($this$toLocationHistory.getEntityId(),
                $this$toLocationHistory.getGroupId(),
                $this$toLocationHistory.getLatitude(),
                $this$toLocationHistory.getLongitude(),
                $this$toLocationHistory.getDate());
    }
}
