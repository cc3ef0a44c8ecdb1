/*
 * Storage contract for activity rows: insert one, read all or a date range, and list distinct
 * session ids.
 */
package com.dradario.custompromos.session;

import java.util.List;

public interface UserActivityDao {

    void insert(UserActivityEntity entry);

    List<UserActivityEntity> getAll();

    List<UserActivityEntity> getAllBetween(long startTsMillis, long endTsMillis);

    List<Integer> getSessionIds();

    List<Integer> getSessionIdsBetween(long startTsMillis, long endTsMillis);
}
