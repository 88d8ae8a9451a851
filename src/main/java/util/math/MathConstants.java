package util.math;

import java.math.BigInteger;

public abstract class MathConstants {

  public static final int ZERO;

  static {
    // The expressions below are evaluated for side effects only; their results are discarded.
    ZERO = 0;
    // These values are computed at class initialization and not kept.
    new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
    Math.log(10.0);
    Math.log(2.0);
  }
}
