package com.dradario.familytracker.location.datasource;

import com.dradario.familytracker.business.map.data.local.datasource.HistoryItemLocalDataSource;

/**
 * The name the DI modules give the history cache.
 */
public interface HistoryItemDataSource extends HistoryItemLocalDataSource {
}
