/*
 * Supplies two shared one-argument callbacks that discard their input and yield null.
 */
package app.actions

import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda that ignores its argument and returns null.
 */
class NoOpOneArgAction(
    arity: Int,
    val variant: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Both variant values reach a null result, so the two instances behave identically.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val NOOP_FIRST = NoOpOneArgAction(1, 0)

        @JvmField
        val NOOP_SECOND = NoOpOneArgAction(1, 1)
    }
}
