/*
 * Decides, for each module output, whether it passes or needs a retry.
 */
package com.dradario.custompromos;

import analytics.RetryDecision;

public abstract class OutputValidator<O, D
    > {

  public abstract RetryDecision validate(O value, D provider);
}
