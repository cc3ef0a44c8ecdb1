/*
 * Converts a GroupLocationHistory into a GroupLocationHistoryEntity.
 */
package com.dradario.familytracker.map.model;

import com.dradario.familytracker.history.data.GroupLocationHistoryEntity;

import kotlin.jvm.internal.Intrinsics;

public final class GroupLocationHistoryMapperKt {

	public static final GroupLocationHistoryEntity toGroupLocationHistoryEntity(GroupLocationHistory groupLocationHistory) {
		Intrinsics.checkParameterIsNotNull(groupLocationHistory, "$this$toGroupLocationHistoryEntity");
		// Values are passed by position as id, groupId, latitude, longitude, date; latitude and
		// longitude share a type, so swapping them here would not be caught by type checks.
		return new GroupLocationHistoryEntity(groupLocationHistory.getId(), groupLocationHistory.getGroupId(), groupLocationHistory.getLatitude(), groupLocationHistory.getLongitude(), groupLocationHistory.getDate());
	}
}
