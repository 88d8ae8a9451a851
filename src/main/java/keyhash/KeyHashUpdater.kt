package keyhash

import androidx.compose.runtime.Composer

/** Stores a layout node's composite key hash and sets it on the node (as g.f_2.o). */
object KeyHashUpdater {
    /**
     * A straight forward to g.f_2.o, with the argument order kept.
     */
    @JvmStatic fun update(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = g.f_2.o(hash, composer, value, setter)
}
