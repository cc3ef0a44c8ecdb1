/*
 * Routes common analytics events to a fixed set of handlers once a single start call has been
 * made. start registers the three handlers from a HandlersProvider into one CompositeEventHandler,
 * followed by an onboarding handler and a premium status handler built from Data. handleEvent then
 * forwards each event to all five in that registration order. start must run exactly once, before
 * any handleEvent. Data and OnboardingMigration are value types that carry the flags used to
 * configure the handlers.
 */
package analytics.handler;

import android.app.Application;

import analytics.event.CommonEvent;
import com.example.analytics.common.event.boarding.OnboardingHandler;
import com.example.analytics.common.event.session.PremiumStatusHandler;
import analytics.logger.CommonEventLogger;

/**
 * Android implementation of {@link CommonEventHandler}.
 */
public final class AndroidCommonEventHandler implements CommonEventHandler {
  /**
   * Creates instance of {@link AndroidCommonEventHandler}.
   *
   * @param logger Event logger instance.
   */
  public AndroidCommonEventHandler(CommonEventLogger logger) {
    // The composite starts empty; handlers are added only in start.
    handler = new CompositeEventHandler();
  }

  /**
   * Starts to handle events.
   *
   * @param app      the {@link Application} instance.
   * @param data     the {@link Data} instance.
   * @param handlers the {@link HandlersProvider} instance.
   */
  public final void start(Application app, Data data,
      HandlersProvider handlers) {
    // A second call throws IllegalArgumentException instead of registering every handler again,
    // which would make each event be handled twice.
    if (!started) {
      started = true;
      handler.registerHandler(handlers.boardingPass());
      handler.registerHandler(handlers.boardingPage());
      handler.registerHandler(handlers.sessionStart());
      // Registration order is boardingPass, boardingPage, sessionStart, onboarding, then premium
      // status, and each event visits them in that order.
      handler.addHandler(new OnboardingHandler(data.getWillOnboardingRepeat()));
      handler.addHandler(new PremiumStatusHandler(data.getHasPremium()));
    } else {
      throw new IllegalArgumentException("You must call start() only once"
          .toString());
    }
  }

  @Override
  public void handleEvent(CommonEvent event) {
    // An event that arrives before start throws instead of being silently dropped.
    if (started) {
      handler.handleEvent(event);
    } else {
      throw new IllegalArgumentException("You must call start() method in yor " +
          "Application.onCreate() method first".toString());
    }
  }

  private final CompositeEventHandler handler;
  private boolean started;

  /**
   * Helper class for the onboarding migration data.
   */
  public static final class OnboardingMigration {

    /**
     * Both flags are fixed at construction; the class has no setters.
     */
    private final boolean boardingShown;
    private final boolean eventsLogged;

    public OnboardingMigration(boolean boardingShown, boolean eventsLogged) {
      this.boardingShown = boardingShown;
      this.eventsLogged = eventsLogged;
    }

    public final boolean isBoardingShown() {
      return boardingShown;
    }

    public final boolean isEventsLogged() {
      return eventsLogged;
    }

    @Override
    public boolean equals(Object o) {
      // Two instances are equal exactly when both flags match.
      return this == o || (o instanceof OnboardingMigration
          && boardingShown == ((OnboardingMigration) o).boardingShown
          && eventsLogged == ((OnboardingMigration) o).eventsLogged);
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as BoardingPassMigrationData, giving 0, 1, 31 or 32 for the four flag
      // combinations.
      return (boardingShown ? 1 : 0) * 31 + (eventsLogged ? 1 : 0);
    }
  }

  /**
   * Data for event handlers used by {@link AndroidCommonEventHandler}.
   *
   * @property willOnboardingRepeat flag for if the onboarding will be repeated
   * @property onboardingMigration migration data for the Onboarding Screen, may be null
   * @property hasPremium flag for if there is an active premium subscription
   */
  public static final class Data {
    public final boolean getWillOnboardingRepeat() {
      return this.willOnboardingRepeat;
    }

    public final OnboardingMigration getOnboardingMigration() {
      return this.onboardingMigration;
    }

    public final boolean getHasPremium() {
      return this.hasPremium;
    }

    public Data(boolean willOnboardingRepeat, OnboardingMigration onboardingMigration,
        boolean hasPremium) {
      this.willOnboardingRepeat = willOnboardingRepeat;
      this.onboardingMigration = onboardingMigration;
      this.hasPremium = hasPremium;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Data) {
          Data other = (Data) o;
          // The migration comparison handles null: two null migrations are equal, while null
          // against non-null is not.
          if (willOnboardingRepeat == other.willOnboardingRepeat
              && (onboardingMigration == null ? other.onboardingMigration == null
                  : onboardingMigration.equals(other.onboardingMigration))
              && hasPremium == other.hasPremium) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {

      // The hash is ((repeat*31) + migrationHash)*31 + premium, with null counting as 0. For
      // example, true, null, true gives 31, then (31+0)*31 = 961, then 962.
      int result = (this.willOnboardingRepeat ? 1 : 0) * 31;
      OnboardingMigration migration = this.onboardingMigration;
      result = (result + (migration != null ? migration.hashCode() : 0)) * 31;
      return (result + (hasPremium ? 1 : 0));
    }

    @Override
    public String toString() {
      // OnboardingMigration has no toString override, so it prints Object's default form, or null
      // when absent.
      return "Data(willOnboardingRepeat=" + willOnboardingRepeat + ", onboardingMigration="
          + onboardingMigration + ", hasPremium=" + hasPremium + ")";
    }

    private final boolean willOnboardingRepeat;
    /**
     * May be null; equals and hashCode allow for that.
     */
    private final OnboardingMigration onboardingMigration;
    private final boolean hasPremium;
  }
}
