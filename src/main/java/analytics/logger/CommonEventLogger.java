package analytics.logger;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Logger supports logging any event with name and parameters.
 */
public interface CommonEventLogger {

  /**
   * Logs given event without parameters.
   *
   * @param name event name
   */
  public void logEvent(String name);

  /**
   * Logs given event.
   *
   * @param name   event name
   * @param params extra parameters for the event
   */
  public void logEvent(String name, Map<String, String> params);

  /**
   * Shared body for logEvent(name), so the no-params form always forwards an empty map rather than
   * null.
   */
  final class Defaults {
    public static void logEvent(CommonEventLogger instance, String name) {
      Map<String, String> params = MapsKt.emptyMap();

      instance.logEvent(name, params);
    }
  }
}
