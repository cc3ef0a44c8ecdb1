package com.dradario.support;

import com.dradario.custompromos.Keyed;

import java.io.Serializable;

/**
 * The "support" feature of the remote config: the e-mail support the app offers. No field of it is
 * read yet, so only its key is bound.
 */
public final class SupportFeature implements Keyed, Serializable {
    private final String key = "support";

    @Override public String getKey() {
        return key;
    }
}
