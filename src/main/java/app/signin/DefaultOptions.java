/*
 * Supplies a shared DEFAULT option object whose equals and hashCode read no instance state.
 * Equality checks the class, then calls y_2.k with only null constants.
 */
package app.signin;

import d7.y_2;

import java.util.Arrays;

/** Option set without any values. */
public final class DefaultOptions implements a7.b_2 {

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof DefaultOptions)) {
      return false;
    }
    return y_2.k(null, null)
        && y_2.k(null, null)
        && y_2.k(null, null)
        && y_2.k(null, null)
        && y_2.k(null, null);
  }

  @Override
  public final int hashCode() {
    // The array is constant, so every instance returns the same hash.
    return Arrays.hashCode(new Object[]{false, false, null, false, false,
        null, null, null, null});
  }

  public static final DefaultOptions DEFAULT = new DefaultOptions();
}
