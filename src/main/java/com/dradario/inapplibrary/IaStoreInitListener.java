package com.dradario.inapplibrary;

/**
 * Result of connecting to a store.
 */
public interface IaStoreInitListener {
    void onStoreInitialized();

    void onStoreInitFailed(Throwable error);
}
