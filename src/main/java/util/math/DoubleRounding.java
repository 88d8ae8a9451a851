package util.math;

import java.math.RoundingMode;

import continuations.Preconditions;

import primitives.DoubleBits;

/** Helpers for {@code double} values: integer and power-of-two checks and a rounded-up base-2 logarithm. */
public abstract class DoubleRounding {
  public static final int ZERO;

  static {
    ZERO = 0;
    // Computed at class initialization and not kept.
    Math.log(2.0);
  }

  /** Returns whether {@code x} is a mathematical integer. */
  public static boolean isMathematicalInteger(double x) {
    // A finite nonzero value is integral when every significand bit below the binary point is
    // zero. Example: 6.0 has exponent 2 and significand 1.1 in binary, trailing zeros 51, so 52 -
    // 51 = 1 <= 2.
    return DoubleBits.isFinite(x)
        && (x == 0.0 || 52 - Long.numberOfTrailingZeros(DoubleBits.getSignificand(x)) <= Math.getExponent(x));
  }
  /** Returns true if x represents a power of two. */
  public static boolean isPowerOfTwo(double x) {
    if (x > 0.0 && DoubleBits.isFinite(x)) {
      long bits = DoubleBits.getSignificand(x);
      // A power of two has a single set bit in its significand, the implicit leading one.
      return (bits & (bits - 1)) == 0;
    }
    return false;
  }

  /** Returns the base-2 logarithm of {@code x}, rounded up. */
  @SuppressWarnings("fallthrough")
  public static int log2Ceiling(double x) {
    // The mode is fixed, so only the CEILING branch below runs.
    RoundingMode mode = RoundingMode.CEILING;
    Preconditions.checkArgument("x must be positive and finite", x > 0.0 && DoubleBits.isFinite(x));
    int exponent = Math.getExponent(x);
    // Subnormal values are scaled up by 2^52 first.
    if (Math.getExponent(x) < Double.MIN_EXPONENT) {
      // 4.503599627370496E15 is 2^52; subtracting 52 undoes the scaling. Example: 2^-1060 becomes
      // 2^-1008, giving -1008 - 52 = -1060.
      return log2Ceiling(x * 4.503599627370496E15) - 52;
    }
    boolean increment;
    switch (mode) {
      case UNNECESSARY:
        // Falls through to FLOOR when x is an exact power of two.
        if (!isPowerOfTwo(x)){
          throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
      case FLOOR:
        increment = false;
        break;
      case CEILING:
        // Example: x = 5 has exponent 2 and is not a power of two, so the result is 3; x = 4 gives
        // 2.
        increment = !isPowerOfTwo(x);
        break;
      case DOWN:
        increment = exponent < ZERO & !isPowerOfTwo(x);
        break;
      case UP:
        increment = exponent >= ZERO & !isPowerOfTwo(x);
        break;
      case HALF_EVEN:
      case HALF_UP:
      case HALF_DOWN:
        // Keeps the significand and sets the exponent to zero, giving a value in [1, 2).
        double xScaled = Double.longBitsToDouble(
            Double.doubleToRawLongBits(x) & 0xfffffffffffffL | 0x3ff0000000000000L);
        // Compares against sqrt(2) without a square root: the scaled value is above sqrt(2)
        // exactly when its square exceeds 2.
        increment = xScaled * xScaled > 2.0;
        break;
      default:
        throw new AssertionError();
    }
    return increment ? exponent + 1 : exponent;
  }
}
