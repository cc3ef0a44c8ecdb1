/*
 * Declares bitmap loading by URL, with the result given later through Callback as a Bitmap or a
 * Throwable, plus a URL check and preloading.
 */
package com.dradario.custompromos.cache;

import android.graphics.Bitmap;

import com.dradario.custompromos.storage.FunctionUtils;

/**
 * Interface for image loading
 *
 */
public interface ImageLoader {

    FunctionUtils.LoadResult load(String url, final Callback callback);

    boolean canLoad(String url);

    void preload(String url);

    interface Callback {

        void onLoaded(Bitmap bitmap);

        void onFailed(Throwable e);
    }
}
