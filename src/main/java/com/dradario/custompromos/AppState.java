package com.dradario.custompromos;

/**
 * App's Foreground/Background state enum
 */

public enum AppState {
  /**
   * Only two states exist; there is no intermediate one.
   */
  BACKGROUND, FOREGROUND
}
