package analytics.handler;

import com.example.analytics.common.event.CommonEvent;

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
