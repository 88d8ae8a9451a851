/*
 * Five distinct named p_2 markers, each created once at class load with false and 4 as their other
 * arguments.
 */
package app.select;

import B3.p_2;

public abstract class SelectSymbols {

  public static final p_2 STATE_REG = new p_2("STATE_REG", false, 4);
  public static final p_2 STATE_COMPLETED = new p_2("STATE_COMPLETED", false, 4);
  public static final p_2 STATE_CANCELLED = new p_2("STATE_CANCELLED", false, 4);
  public static final p_2 NO_RESULT = new p_2("NO_RESULT", false, 4);
  public static final p_2 PARAM_CLAUSE_0 = new p_2("PARAM_CLAUSE_0", false, 4);
}
