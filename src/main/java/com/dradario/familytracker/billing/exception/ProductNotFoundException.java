/*
 * Billing exception for a missing product; its message is null, so callers tell it apart by type.
 */
package com.dradario.familytracker.billing.exception;

public final class ProductNotFoundException extends BillingException {
  public ProductNotFoundException(String sku) {
    super(null);
  }
}
