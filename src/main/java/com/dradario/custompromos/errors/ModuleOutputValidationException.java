/*
 * Throwable raised when a module's output fails an OutputValidator; it names the validator class
 * and keeps the rejected RetryDecision so callers can still read it through getOutput.
 */
package com.dradario.custompromos.errors;

import com.dradario.custompromos.OutputValidator;

import analytics.RetryDecision;

public class ModuleOutputValidationException extends Throwable {

    private final RetryDecision output;

    public ModuleOutputValidationException(Class<? extends OutputValidator> validatorClass, RetryDecision output) {
        super("Output of module not validated with validator : " + validatorClass.getName());
        this.output = output;
    }

    public RetryDecision getOutput() {
        return output;
    }

}
