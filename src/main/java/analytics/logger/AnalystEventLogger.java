package analytics.logger;

import analytics.core.Analyst;

import java.util.Map;

/**
 * Implementation of {@link CommonEventLogger} based on {@link Analyst}.
 */
public final class AnalystEventLogger implements CommonEventLogger {
  /**
   * Creates instance of {@link AnalystEventLogger}.
   *
   * @param analyst Instance of {@link Analyst}.
   */
  public AnalystEventLogger(Analyst analyst) {
    this.analyst = analyst;
  }

  @Override
  public void logEvent(String name, Map<String, String> params) {
    this.analyst.logEvent(name, params);
  }

  @Override
  public void logEvent(String name) {
    // Routes through the two-argument overload with an empty map, so the analyst always receives a
    // params map, never null.
    CommonEventLogger.Defaults.logEvent(this, name);
  }

  private final Analyst analyst;
}
