/*
 * Billing exception raised when the purchaser is used uninitialised; its message is null, so it is
 * recognised by type.
 */
package com.dradario.familytracker.billing.exception;

public final class PurchaserNotInitializedException extends BillingException {
  public PurchaserNotInitializedException() {
    super(null);
  }
}
