/*
 * Supplies the initializer for MapFragment's lazy marker manager. The single shared instance
 * builds a new MarkerManager each time it is invoked.
 */
package com.dradario.familytracker.feature.map.ui;

import com.dradario.familytracker.feature.map.MarkerManager;

import kotlin.jvm.internal.Lambda;

final class MarkerManagerFactory extends Lambda<MarkerManager>
        implements kotlin.jvm.functions.Function0<MarkerManager> {
    public static final MarkerManagerFactory INSTANCE = new MarkerManagerFactory();

    MarkerManagerFactory() {
        super(0);
    }

    @Override
    public final MarkerManager invoke() {
        return new MarkerManager();
    }
}
