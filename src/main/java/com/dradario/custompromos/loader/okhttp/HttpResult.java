/*
 * Holds one HTTP outcome: status, headers and body. Null headers become an empty map and others a
 * read-only view; body stays null for non-200 results.
 */
package com.dradario.custompromos.loader.okhttp;

import java.util.Collections;
import java.util.Map;

public class HttpResult {

    public final int statusCode;
    public final Map<String, String> headers;
    public final String body;

    public HttpResult(int statusCode, Map<String, String> headers, String body) {
        this.statusCode = statusCode;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(headers);
        this.body = body;
    }
}
