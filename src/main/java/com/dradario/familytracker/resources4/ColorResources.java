package com.dradario.familytracker.resources4;

import com.dradario.familytracker.feature.map.R;

/**
 * Colour resource ids of the map module, read through getColorInt.
 */
public final class ColorResources {
  public static final int violet_11 = R.color.violet_11;

  public static final int white = R.color.white;

  private ColorResources() {
  }
}
