package com.dradario.familytracker.resources4;

/**
 * Font ids. Only noto_sans_bold and noto_sans_regular are read at runtime; callers inline the
 * rest.
 */
public final class Fonts {
  public static final int noto_sans = 2131230720;

  public static final int noto_sans_black = 2131230721;

  public static final int noto_sans_bold;

  public static final int noto_sans_light = 2131230723;

  public static final int noto_sans_medium = 2131230724;

  public static final int noto_sans_regular;

  // Assigned here so that these ids are not compile-time constants.
  static {
    noto_sans_bold = 2131230722;
    noto_sans_regular = 2131230725;
  }
}
