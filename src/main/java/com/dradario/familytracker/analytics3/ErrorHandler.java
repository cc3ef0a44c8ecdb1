package com.dradario.familytracker.analytics3;

/**
 * Interface for errors handling.
 */
public interface ErrorHandler {

    void onError(Throwable error);
}
