package units

import shims.Internals

/** TextUnit values packed as longs, the way compiled-form callers pass them. */
object TextUnits {
    /**
     * Returns the packed long, not a TextUnit object.
     */
    @JvmStatic fun sp(value: Int): Long = Internals.sp(value)
}
