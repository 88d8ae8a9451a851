package sb

import shims.Internals

/** The `.sp` extensions under their short names, as the packed TextUnit (long) that compiled callers pass on. */
object f_2 {
    /**
     * For example, s(14) gives the packed long of 14.sp.
     */
    @JvmStatic fun s(value: Int): Long = Internals.sp(value)
    @JvmStatic fun r(value: Double): Long = Internals.sp(value)
}
