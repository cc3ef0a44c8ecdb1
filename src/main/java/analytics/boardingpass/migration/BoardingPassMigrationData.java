/*
 * Immutable value type holding two flags: whether the boarding screen was shown and whether the
 * old events were logged. Equality and hashing depend only on those two flags, so instances built
 * with the same values are interchangeable as map keys or in comparisons.
 */
package analytics.boardingpass.migration;

/**
 * Boarding Pass migration data.
 */
public final class BoardingPassMigrationData {

  /**
   * @return flag for the Boarding Screen being shown
   */
  public final boolean getBoardingShown() {
    return boardingShown;
  }

  /**
   * @return flag for the old events being logged
   */
  public final boolean getEventsLogged() {
    return eventsLogged;
  }

  public BoardingPassMigrationData(boolean boardingShown, boolean eventsLogged) {
    this.boardingShown = boardingShown;
    this.eventsLogged = eventsLogged;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof BoardingPassMigrationData) {
        BoardingPassMigrationData other = (BoardingPassMigrationData) o;
        // The class is final, so instanceof matches only this exact type, and equality reduces to
        // both flags matching.
        if (boardingShown == other.boardingShown && eventsLogged == other.eventsLogged) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each flag counts as 0 or 1. The four combinations hash to 0, 1, 31 and 32, so no two of them
    // collide.
    return (boardingShown ? 1 : 0) * 31 + (eventsLogged ? 1 : 0);
  }

  @Override
  public String toString() {
    // The labels read wasBoardingShown and wereEventsLogged, which differ from the getter names.
    return "BoardingPassMigrationData(wasBoardingShown=" + boardingShown + ", wereEventsLogged="
        + eventsLogged + ")";
  }

  private final boolean boardingShown;
  private final boolean eventsLogged;
}
