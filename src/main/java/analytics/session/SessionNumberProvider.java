/*
 * Supplies the session number that SessionAnalyticsEvent reads on every getParams call.
 */
package analytics.session;

public interface SessionNumberProvider {
    int getSessionNumber();
}
