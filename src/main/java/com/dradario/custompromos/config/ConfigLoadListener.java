/*
 * Callback for config loading, with one method for a loaded response and one for completion.
 */
package com.dradario.custompromos.config;

import com.dradario.custompromos.ConfigResponse;

public interface ConfigLoadListener {

    void onResponse(ConfigResponse config);

    void onComplete();
}
