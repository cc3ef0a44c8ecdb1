/*
 * Holds a stage's value with its config response, or an error with both of them null. hasError
 * checks only the error, and getJson parses the config's JSON again on each call.
 */
package com.dradario.custompromos;

import org.json.JSONObject;

public class Result<D> {
  public final D value;
  public final ConfigResponse config;
  private Throwable error;

  public Result(D value, ConfigResponse config) {
    this.value = value;
    this.config = config;
  }

  public Result(Throwable error) {
    this.value = null;
    this.config = null;
    this.error = error;
  }

  public Throwable getError() {
    return error;
  }

  public JSONObject getJson() {
    return config.getJsonObject();
  }

  public ConfigResponse getConfig() {
    return config;
  }

  public boolean hasError() {
    return error != null;
  }

}
