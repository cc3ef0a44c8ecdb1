package com.dradario.inapplibrary;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A store resolver that buys through the current activity. Updating a product also updates its
 * legality state.
 */
public abstract class AndroidStoreResolver implements IaStoreResolver {
    private final ActivityProvider activityProvider;

    public AndroidStoreResolver(ActivityProvider activityProvider) {
        Intrinsics.checkParameterIsNotNull(activityProvider, "activityProvider");
        this.activityProvider = activityProvider;
    }

    /** Throws ContextMissingException when no activity is there to buy through. */
    public final Activity getActivity() {
        Activity activity = activityProvider.getActivity();
        if (activity == null) {
            throw new ContextMissingException();
        }
        return activity;
    }

    public abstract void updateLegalityState(IaProduct product);

    @Override
    public void updateProduct(IaProduct product) {
        Intrinsics.checkParameterIsNotNull(product, "product");
        updateLegalityState(product);
    }
}
