/*
 * Loads images by URL with Glide, fetching each one as a Bitmap and passing the outcome to an
 * ImageLoader.Callback. load starts an asynchronous request tied to the Context given at
 * construction, and preload requests the same URL with no callback at all.
 */
package com.dradario.custompromos.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.storage.FunctionUtils;

public class GlideImageLoader implements ImageLoader {

    private Context context;

    public GlideImageLoader(Context context, Logger logger) {
        this.context = context;
    }

    /**
     * Always returns EMPTY, which no caller reads. The callback fires later, with onLoaded on success or onFailed with
     * IllegalStateException when the load fails.
     */
    @Override
    public FunctionUtils.LoadResult load(String url, final Callback callback) {
        RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(context).asBitmap();
        builder.load(url);
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded resource in Glide's
        // disk cache, so a later load of the same URL can skip the network.
        builder.apply(new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        callback.onLoaded(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        callback.onFailed(new IllegalStateException("can't load image"));
                    }
                });
        return FunctionUtils.LoadResult.EMPTY;
    }

    @Override
    public boolean canLoad(String url) {
        return true;
    }

    @Override
    public void preload(String url) {
        com.bumptech.glide.Glide.with(context).load(url).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
