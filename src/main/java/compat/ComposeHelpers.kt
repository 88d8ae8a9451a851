package compat

import androidx.compose.runtime.Composer

/** Stores the composite key hash and sets it on the node, under the name callers use (same as g.f_2.o). */
object ComposeHelpers {
    /**
     * Arguments pass to g.f_2.o unchanged and in the same order.
     */
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = g.f_2.o(hash, composer, value, setter)
}
