/*
 * Billing exception for a canceled purchase; its message is null, so it is recognised by type
 * alone.
 */
package com.dradario.familytracker.billing.exception;

public final class PurchaseCanceledException extends BillingException {
  public PurchaseCanceledException() {
    super(null);
  }
}
