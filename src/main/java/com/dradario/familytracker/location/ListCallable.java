/*
 * Wraps an already-built list so that Single.fromCallable emits that same list when subscribed.
 */
package com.dradario.familytracker.location;

import java.util.List;
import java.util.concurrent.Callable;

final class ListCallable implements Callable {
    final List locations;

    ListCallable(List locations) {
        super();
        this.locations = locations;
    }

    @Override
    public final List call() {
        return this.locations;
    }
}
