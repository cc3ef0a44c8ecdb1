/*
 * Empty marker extending AnalyticsEvent; BaseBoardingEvent, and so every boarding event,
 * implements it.
 */
package analytics.event;

public interface CommonEvent extends analytics.event.AnalyticsEvent {
}
