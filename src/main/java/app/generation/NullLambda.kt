/*
 * Two shared one-argument lambdas whose invoke returns null for any argument; kind is stored, but
 * both branches return null.
 */
package app.generation

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(unused: Any?): Any? {
        return when (kind) {
            0 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val nullLambdaFirst = NullLambda(1, 0)

        @JvmField
        val nullLambdaSecond = NullLambda(1, 1)
    }
}
