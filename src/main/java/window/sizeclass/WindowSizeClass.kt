/*
 * Pairs a width bucket with a height bucket, and two pairs are equal when both buckets match.
 */
package window.sizeclass

class WindowSizeClass(
    val widthSizeClass: WidthSizeClass,
    val heightSizeClass: HeightSizeClass
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this::class != other?.let { it::class }) return false
        other as WindowSizeClass
        if (widthSizeClass != other.widthSizeClass) return false
        if (heightSizeClass != other.heightSizeClass) return false
        return true
    }
    /**
     * The width hash is multiplied by 31 and the height hash added. For example, MEDIUM width with
     * EXPANDED height gives 31 times 1 plus 2, which is 33.
     */
    override fun hashCode(): Int {
        var result = widthSizeClass.hashCode()
        result = 31 * result + heightSizeClass.hashCode()
        return result
    }

    override fun toString(): String =
        """WindowSizeClass {windowWidthSizeClass=$widthSizeClass, windowHeightSizeClass=$heightSizeClass }"""
}
