/*
 * Billing exception for an unreachable billing service; its message is null, so it is recognised
 * by type alone.
 */
package com.dradario.familytracker.billing.exception;

public final class ServiceUnavailableException extends BillingException {
  public ServiceUnavailableException() {
    super(null);
  }
}
