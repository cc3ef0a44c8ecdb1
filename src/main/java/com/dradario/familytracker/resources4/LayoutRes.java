package com.dradario.familytracker.resources4;

import com.dradario.familytracker.feature.map.R;

/**
 * Layout ids of the map module's popups.
 */
public final class LayoutRes {
  public static final int popup_map_type = R.layout.popup_map_type;

  private LayoutRes() {
  }
}
