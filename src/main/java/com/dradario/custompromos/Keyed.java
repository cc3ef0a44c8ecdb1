/*
 * Anything that exposes a string key through getKey.
 */
package com.dradario.custompromos;

public interface Keyed {
  String getKey();
}
