/*
 * Contract for clearing a cache, reporting only completion or error.
 */
package com.dradario.familytracker.photo.picker;

import io.reactivex.Completable;

public interface CacheCleaner {
    Completable clearCache();
}
