package com.dradario.familytracker.location.datasource;

import com.dradario.familytracker.business.map.data.local.datasource.GroupLocationHistoryLocalDataSource;

/**
 * The name the DI modules give the cache of a group's latest member locations.
 */
public interface GroupLocationDataSource extends GroupLocationHistoryLocalDataSource {
}
