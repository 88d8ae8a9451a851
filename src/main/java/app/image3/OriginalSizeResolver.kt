package app.image3

/*
 * Always resolves to [Size.ORIGINAL]; all instances are equal.
 */
class OriginalSizeResolver: SizeResolver {
    override suspend fun size() = Size.ORIGINAL

    override fun equals(other: Any?): Boolean = this === other || other is OriginalSizeResolver

    /**
     * All instances are equal, so all must share this one hash.
     */
    override fun hashCode(): Int = Size.ORIGINAL.hashCode()
}
