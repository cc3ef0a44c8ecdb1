/*
 * Callback contract that receives a Result, an empty marker interface for outcomes.
 */
package com.dradario.custompromos.core;

public interface ResultHandler {

    interface Result {
    }

    void handle(Result result);
}
