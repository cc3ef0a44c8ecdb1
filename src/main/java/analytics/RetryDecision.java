/*
 * Lists the three outcomes a retry check can give: pass, retry, or propagate.
 */
package analytics;

public enum RetryDecision {

    PASS,
    NEED_TO_RETRY,
    PROPAGATE_ERROR

}
