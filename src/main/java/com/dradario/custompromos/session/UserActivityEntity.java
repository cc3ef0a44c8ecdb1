/*
 * Plain value holder for one activity row, with fields matching the table columns and getters read
 * when binding inserts.
 */
package com.dradario.custompromos.session;

public final class UserActivityEntity {

  // 0 lets the database assign the id on insert.
  private long id;

  private long date;

  private long lengthInSeconds;

  /**
   * Read and written as an int, unlike the long columns.
   */
  private int sessionId;

  public UserActivityEntity(long id, long date, long lengthInSeconds, int sessionId) {
    this.id = id;
    this.date = date;
    this.lengthInSeconds = lengthInSeconds;
    this.sessionId = sessionId;
  }

  public final long getDate() {
    return this.date;
  }

  public final long getId() {
    return this.id;
  }

  public final long getLengthInSeconds() {
    return this.lengthInSeconds;
  }

  public final int getSessionId() {
    return this.sessionId;
  }
}
