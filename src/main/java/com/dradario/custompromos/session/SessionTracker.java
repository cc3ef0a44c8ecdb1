/*
 * Times app sessions and records each one as an activity row: startSession stamps the start, and
 * endSession stores the elapsed time with the current counter value as session id, then resets to
 * the idle marker.
 */
package com.dradario.custompromos.session;

import com.dradario.custompromos.Counter;

public final class SessionTracker {
  private final UserActivityDao userActivityDao;

  // -1 while no session is being tracked.
  private long startTimeMillis;

  private final Counter sessionCounter;

  public SessionTracker(UserActivityDatabase userActivityDb, Counter sessionCounter) {
    super();
    this.sessionCounter = sessionCounter;
    this.startTimeMillis = -1L;
    userActivityDao = userActivityDb.userActivityDao();
  }

  public final void endSession() {
    final long start = startTimeMillis;
    // An end without a start, or a second end in a row, writes nothing.
    if (start != -1L) {
      final long end = System.currentTimeMillis();
      final long length = end - start;
      startTimeMillis = -1L;
      UserActivityDao dao = userActivityDao;
      // Length is the difference of two millisecond clock readings, and date is a separate reading
      // taken after end.
      UserActivityEntity entry = new UserActivityEntity(0L, System.currentTimeMillis(), length, sessionCounter.getValue());
      dao.insert(entry);
    }
  }

  public final void startSession() {
    startTimeMillis = System.currentTimeMillis();
  }
}
