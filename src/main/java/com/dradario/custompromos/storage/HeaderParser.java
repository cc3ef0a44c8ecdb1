package com.dradario.custompromos.storage;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

/**
 * Turns response headers into a map under the names as the server sent them; of a repeated header
 * the last value is kept.
 */
public final class HeaderParser {

    private HeaderParser() {
    }

    public static Map<String, String> parse(Headers headers) {
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            result.put(headers.name(i), headers.value(i));
        }
        return result;
    }
}
