/*
 * Two outcomes: onSuccess carries no data, and onFailure carries the Throwable.
 */
package com.dradario.inapplibrary;

public interface ConsumeCallback {
    void onSuccess();

    void onFailure(Throwable throwable);
}
