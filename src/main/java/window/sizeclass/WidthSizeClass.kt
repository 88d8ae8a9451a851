/*
 * Width bucket of a window, compared by its integer value, with three shared instances for 0, 1
 * and 2.
 */
package window.sizeclass

class WidthSizeClass(val value: Int) {
    companion object {

        @JvmField
        val COMPACT: WidthSizeClass = WidthSizeClass(0)

        @JvmField
        val MEDIUM: WidthSizeClass = WidthSizeClass(1)

        @JvmField
        val EXPANDED: WidthSizeClass = WidthSizeClass(2)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as WidthSizeClass
        return value == other.value
    }
    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * The when branches use equals, so WidthSizeClass(2) prints "WindowWidthSizeClass: EXPANDED",
     * and any value outside 0 to 2 prints UNKNOWN.
     */
    override fun toString(): String =
        "WindowWidthSizeClass: ${
            when (this) {
                COMPACT -> "COMPACT"
                MEDIUM -> "MEDIUM"
                EXPANDED -> "EXPANDED"
                else -> "UNKNOWN"
            }
        }"
}
