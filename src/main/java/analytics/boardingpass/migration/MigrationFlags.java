package analytics.boardingpass.migration;

/**
 * Common migration flags.
 */
public interface MigrationFlags {

  /**
   * Sets flag for the Boarding Screen being shown.
   */
  void setBoardingShown(boolean value);

  /**
   * @return flag for the Boarding Screen being shown
   */
  boolean getBoardingShown();

  /**
   * Sets flag for the old events being logged.
   */
  void setEventsLogged(boolean value);

  /**
   * @return flag for the old events being logged
   */
  boolean getEventsLogged();

  /**
   * Sets flag for the migration has been performed.
   */
  void setMigrated(boolean value);

  /**
   * @return flag for the migration has been performed
   */
  boolean getMigrated();
}
