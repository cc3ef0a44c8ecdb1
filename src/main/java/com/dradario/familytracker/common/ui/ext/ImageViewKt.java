package com.dradario.familytracker.common.ui.ext;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.r.d.y;
import com.bumptech.glide.r.RequestOptions;
import l.j0.d.Intrinsics;

public final class ImageViewKt {
    public static final void loadRoundedImage(final ImageView imageView, final String url, final int cornerRadius) {
        Intrinsics.b(imageView, "$this$loadRoundedImage");
        Intrinsics.b(url, "url");
        // Glide applies the transformations in array order, so the corner rounding from
        // cornerRadius runs after the first one.
        Glide.a(imageView).a(url).a(new RequestOptions().a(new Transformation[] { new com.bumptech.glide.load.r.d.i_2(), new y(cornerRadius) }).a(true).a(com.bumptech.glide.load.p.j_2.b)).a(imageView);
    }
}
