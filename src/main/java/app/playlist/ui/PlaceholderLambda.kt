/*
 * One-argument Lambda whose invoke returns null for every index and argument, so the three shared
 * companion instances differ only in their index field.
 */
package app.playlist.ui

import kotlin.jvm.internal.Lambda

class PlaceholderLambda(arity: Int, val index: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> return null
            1 -> return null
            else -> return null
        }
    }

    companion object {
        @JvmField val firstNull: PlaceholderLambda = PlaceholderLambda(1, 0)
        @JvmField val secondNull: PlaceholderLambda = PlaceholderLambda(1, 1)
        @JvmField val thirdNull: PlaceholderLambda = PlaceholderLambda(1, 2)
    }
}
