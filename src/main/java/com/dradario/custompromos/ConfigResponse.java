/*
 * An immutable config result that holds its source, its headers and the JSON body, or an error.
 * The factories check the body by parsing it once: a missing body or missing headers, or a
 * JSONException, turns into an error response. withSource copies everything but the source.
 */
package com.dradario.custompromos;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponse {

  private final Source source;
  private final Map<String, String> headers;
  private final String json;
  private final Exception error;

  private ConfigResponse(Source source, Map<String, String> headers, String json, Exception error) {
    this.source = source;
    this.headers = headers;
    this.json = json;
    this.error = error;
  }

  public static ConfigResponse fromError(Source source, Exception error) {
    return new ConfigResponse(source, null, null, error);
  }

  private static ConfigResponse fromJson(Source source, Map<String, String> headers, String body) {
    if (headers == null || body == null) {
      return fromError(source, new IllegalArgumentException("provider and json can't be null!!"));
    }

    try {
      // Parsed only to validate; the raw string is what is kept.
      new JSONObject(body);
      return new ConfigResponse(source, headers, body, null);
    } catch (JSONException e) {
      return fromError(source, e);
    }

  }

  public static ConfigResponse fromDefault(String json) {
    return fromJson(Source.DEFAULT, Collections.emptyMap(), json);
  }

  public static ConfigResponse fromNetwork(Map<String, String> headers, String json) {
    return fromJson(Source.NETWORK, headers, json);
  }

  public ConfigResponse withSource(Source source) {
    return new ConfigResponse(source, headers, json, error);
  }

  public Exception getError() {
    return error;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public JSONObject getJsonObject() {
    // Parses again on every call, so callers get a fresh JSONObject each time.
    if (json == null) {
      throw new IllegalStateException("json is invalid");
    }
    try {
      return new JSONObject(json);
    } catch (JSONException e) {
      throw new IllegalStateException("json is invalid");
    }
  }

  public Source getSource() {
    return source;
  }

  public boolean hasError() {
    // True for any error, and also when there is no body.
    return error != null || json == null;
  }

  public enum Source {
    NETWORK, CACHE, DEFAULT
  }
}
