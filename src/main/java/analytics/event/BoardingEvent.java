/*
 * Empty marker extending AnalyticsEvent; the boarding events with a logged name implement it.
 */
package analytics.event;

public interface BoardingEvent extends analytics.event.AnalyticsEvent {
}
