/*
 * Legality of a purchased product: not detected, fake or legal.
 */
package analytics.purchase;

public enum LegalityState {
    NOT_DETECTED,
    FAKE,
    LEGAL
}
