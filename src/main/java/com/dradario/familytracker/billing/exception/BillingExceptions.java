/*
 * Turns any throwable into a short user-facing text by testing its type against five billing
 * exceptions and NoNetworkException in turn. Anything else gets a generic text with its own
 * message appended.
 */
package com.dradario.familytracker.billing.exception;

import com.dradario.familytracker.network.error.NoNetworkException;

public final class BillingExceptions {
  public static final String describe(Throwable throwable) {
    String description;
    if(throwable instanceof ServiceUnavailableException) {
      description = "Can't connect to Google Play";
    } else if(throwable instanceof PurchaseCanceledException) {
      description = "Purchase canceled";
    } else if(throwable instanceof PurchaserNotInitializedException) {
      description = "Purchaser is not initialized";
    } else if(throwable instanceof ProductNotFoundException) {
      description = "Product not found";
    } else if(throwable instanceof UnknownBillingException) {
      description = "Unknown billing exception";
    } else if(throwable instanceof NoNetworkException) {
      description = "No internet connection";
    } else {
      // A null message gives "Unknown exception: null". A null throwable fails every instanceof
      // test above and then throws NullPointerException here.
      description = "Unknown exception: " + throwable.getMessage();
    }

    return description;
  }
}
