/*
 * Provides one shared f1_2 instance built once from ColorPalette.DEFAULT.
 */
package app.defaults;

import L0.f1_2;

public abstract class Defaults {

  public static final f1_2 DEFAULT_HOLDER =
      new f1_2(ColorPalette.DEFAULT);
}
