/*
 * Billing exception for unclassified failures; unlike its siblings it keeps the caller's message.
 */
package com.dradario.familytracker.billing.exception;

public final class UnknownBillingException extends BillingException {
  public UnknownBillingException(String message) {
    super(message);
  }
}
