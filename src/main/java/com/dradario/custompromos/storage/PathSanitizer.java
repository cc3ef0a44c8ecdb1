package com.dradario.custompromos.storage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class PathSanitizer {

    /**
     * Static method which replaces every non-word character with `_`, e.g. `drawable/ball1` with `drawable_ball1`.
     *
     * @param rawPath raw path to sanitize.
     * @return sanitized path.
     */
    public static final String sanitize(String rawPath) {
        Intrinsics.checkParameterIsNotNull(rawPath, "path");
        // \W also matches spaces, dots and non-ASCII letters: res/ic-a.png gives res_ic_a_png.
        Regex regex = new Regex("(\\W)");
        return regex.replace(rawPath, "_");
    }
}
