/*
 * Supplies a fixed value on each call, picked by providerId; the companion keeps one shared
 * instance per result.
 */
package app.network.flow

import kotlin.jvm.internal.Lambda

class ValueSupplier(arity: Int, val providerId: Int) : Lambda<Any?>(arity), () -> Any? {
    companion object {
        @JvmField
        val nullSupplier = ValueSupplier(0, 0)

        @JvmField
        val defaultSupplier = ValueSupplier(0, 1)
    }

    /**
     * Id 0 yields null; every other id yields DefaultValues.DefaultHolder.
     */
    override fun invoke(): Any? = when (providerId) {
        0 -> null
        else -> DefaultValues.DefaultHolder
    }
}
