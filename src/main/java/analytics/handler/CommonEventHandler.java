package analytics.handler;

import analytics.event.CommonEvent;

/**
 * Interface for handling {@link CommonEvent}s.
 */
public interface CommonEventHandler {

  /**
   * Handles given event.
   *
   * @param event event to handle
   */
  public void handleEvent(CommonEvent event);
}
