/*
 * Loads an image from a URL into an ImageView with Glide, centre-cropped and then given rounded
 * corners.
 */
package com.dradario.familytracker.common.ui.ext;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewKt {
    public static final void loadRoundedImage(final ImageView imageView, final String url, final int cornerRadius) {
        Intrinsics.checkParameterIsNotNull(imageView, "$this$loadRoundedImage");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // The crop runs before the rounding so the corners fit the final bounds; both the memory
        // and the disk caches are bypassed, so every call fetches the URL again.
        Glide.with(imageView).load(url).apply(new RequestOptions().transform(new Transformation[] { new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornerRadius) }).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).into(imageView);
    }
}
