/*
 * Empty marker type shared by every analytics event.
 */
package analytics.event;

public interface AnalyticsEvent {
}
