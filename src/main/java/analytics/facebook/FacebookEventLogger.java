/*
 * Sends analytics events to the Facebook SDK. The constructor initializes the SDK and activates
 * app events if no one has done so yet, then creates one AppEventsLogger that both logEvent
 * overloads use. Parameter maps are converted to a Bundle of string extras before sending, and
 * setDebugMode switches SDK debug output.
 */
package analytics.facebook;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;

import analytics.core.NoOpAnalyst;

import java.util.Map;

/**
 * Implementation of {@link NoOpAnalyst} based on Facebook {@link AppEventsLogger}.
 */
public final class FacebookEventLogger extends NoOpAnalyst {
  /**
   * Creates instance of {@link FacebookEventLogger}.
   *
   * @param context Android Application context.
   */
  public FacebookEventLogger(Application context) {

    // The guard lets a second instance reuse the already initialized SDK instead of initializing
    // it and activating the app again.
    if (!FacebookSdk.isInitialized()) {
      FacebookSdk.sdkInitialize(context);
      AppEventsLogger.activateApp(context);
    }

    AppEventsLogger facebookLogger = AppEventsLogger.newLogger(context);
    logger = facebookLogger;
  }

  @Override
  public void logEvent(String event, Map<String, String> params) {
    AppEventsLogger appEventsLogger = logger;
    // Each map entry becomes a string extra under the same key via MapBundleKt.toBundle.
    appEventsLogger.logEvent(event, MapBundleKt.toBundle(params));
  }

  @Override
  public void setDebugMode(boolean enabled) {
    if (enabled) {
      FacebookSdk.setIsDebugEnabled(true);
      // Enabling debug also adds APP_EVENTS logging. Disabling only clears the debug flag and
      // leaves that behavior added.
      FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    } else {
      FacebookSdk.setIsDebugEnabled(false);
    }

  }

  @Override
  public void logEvent(String event) {
    // The overload without parameters calls the SDK directly and builds no Bundle.
    logger.logEvent(event);
  }

  public final AppEventsLogger getLogger() {
    return this.logger;
  }

  private final AppEventsLogger logger;
}
