/*
 * Checked base exception for billing failures, passing its message unchanged to Exception.
 */
package com.dradario.familytracker.billing.exception;

public class BillingException extends Exception {
  public BillingException(String message) {
    super(message);
  }
}
