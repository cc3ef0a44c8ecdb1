package com.dradario.familytracker.business.map.data.remote.model;

import com.dradario.familytracker.map.model.GroupLocationHistory;

import kotlin.jvm.internal.Intrinsics;

/**
 * A member's latest location from GET /v1/location/group/{groupID}, kept under the member's id for
 * the group it was read for.
 */
public final class LocationHistoryMapperKt {

    public static final GroupLocationHistory toLocationHistory(LocationHistoryResponse $this$toLocationHistory, String groupId) {
        Intrinsics.checkParameterIsNotNull($this$toLocationHistory, "$this$toLocationHistory");
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        return new GroupLocationHistory($this$toLocationHistory.getUserId(), groupId,
                $this$toLocationHistory.getLatitude(), $this$toLocationHistory.getLongitude(),
                $this$toLocationHistory.getDate());
    }
}
