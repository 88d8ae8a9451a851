package checks

/** Argument checks callers use under this name (as Guava's checkNonnegative). */
object ArgumentChecks {
    @JvmStatic fun checkNonNegative(value: Int, name: String): Int {
        // Zero passes. The value is returned so the check can sit inline. For example, -1 gives
        // "count cannot be negative but was: -1".
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
