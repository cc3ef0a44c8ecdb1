package com.dradario.familytracker.resources4;

import com.dradario.familytracker.feature.map.R;

/**
 * Theme attribute ids of the map module, resolved through getThemeColor or an avatar's text colour.
 */
public final class ColorIds {
  public static final int colorPrimary = R.attr.colorPrimary;

  public static final int colorOnPrimary = R.attr.colorOnPrimary;

  private ColorIds() {
  }
}
