/*
 * Bundles what the map needs to place one marker: its id, a MarkerTag telling a user from a place,
 * and the MarkerOptions. MarkerModel.toMarker builds it.
 */
package com.dradario.familytracker.map.model2;

import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerWrapper {
    public final String getId() {
        return this.id;
    }

    private final String id;
    private final MarkerTag tag;
    private final MarkerOptions marker;

    public final MarkerOptions getMarker() {
        return this.marker;
    }

    public final MarkerTag getTag() {
        return this.tag;
    }

    /**
     * All three parts are required. The options object is stored as given, so later changes to it
     * affect this wrapper.
     */
    public MarkerWrapper(String id, MarkerTag tag, MarkerOptions marker) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(marker, "marker");
        this.id = id;
        this.tag = tag;
        this.marker = marker;
    }
}
