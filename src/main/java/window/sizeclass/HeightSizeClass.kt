/*
 * Height bucket of a window, compared by its integer value, with three shared instances for 0, 1
 * and 2.
 */
package window.sizeclass

class HeightSizeClass(val value: Int) {
    companion object {

        @JvmField
        val COMPACT: HeightSizeClass = HeightSizeClass(0)

        @JvmField
        val MEDIUM: HeightSizeClass = HeightSizeClass(1)

        @JvmField
        val EXPANDED: HeightSizeClass = HeightSizeClass(2)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as HeightSizeClass
        return value == other.value
    }
    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * The when branches use equals, so HeightSizeClass(1) prints "WindowHeightSizeClass: MEDIUM",
     * and any value outside 0 to 2 prints UNKNOWN.
     */
    override fun toString(): String =
        "WindowHeightSizeClass: ${
            when (this) {
                COMPACT -> "COMPACT"
                MEDIUM -> "MEDIUM"
                EXPANDED -> "EXPANDED"
                else -> "UNKNOWN"
            }
        }"
}
