package com.dradario.familytracker.feature.map.mapper.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a Glide bitmap request into a Single: the loaded bitmap is emitted, a failed load is emitted
 * as an error. Disposing the Single does not cancel the load; its result is then dropped.
 */
public final class GlideMapper {
    private GlideMapper() {
    }

    public static void bind(final SingleEmitter<Bitmap> emitter, RequestBuilder<Bitmap> builder) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                emitter.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                emitter.tryOnError(new IllegalStateException("Image load failed"));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
