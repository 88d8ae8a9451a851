/*
 * Three-argument o_2 callback that ignores all inputs and returns null, shared as one instance.
 */
package app.select;

import Cb.o_2;

public final class NullBlock implements o_2 {

  public static final NullBlock NULL_BLOCK = new NullBlock();

  @Override
  public final Object invoke(Object param, Object clause, Object select) {
    return null;
  }
}
