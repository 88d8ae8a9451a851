package app.compose.util

import androidx.compose.runtime.Composer

/** The compound key hash written to a new node (compiled form of `set(hash) { ... }`), as PlaylistScreenLambda calls it. */
object Hashing {
    /**
     * Arguments pass to g.f_2.o unchanged, as in app.compose.Hashing.
     */
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = g.f_2.o(hash, composer, value, setter)
}
