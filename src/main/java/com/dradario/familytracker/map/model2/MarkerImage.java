/*
 * Pairs a marker id with its rendered bitmap, as MarkerModel.toMarkerAvatar returns it.
 */
package com.dradario.familytracker.map.model2;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerImage {
    public final String getId() {
        return this.id;
    }

    private final String id;
    private final Bitmap bitmap;

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * Both the id and the image must be non-null.
     */
    public MarkerImage(String id, Bitmap image) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(image, "image");
        this.id = id;
        this.bitmap = image;
    }
}
