/*
 * Four paging states: idle with more or none, loading, error.
 */
package com.dradario.familytracker.history;

public enum  LoadingState {
    IDLE_HAS_MORE,
    IDLE_NO_MORE,
    PAGE_LOADING,
    PAGE_ERROR
}
