package keys

import androidx.compose.runtime.Composer

/** Stores the composite key hash and sets it on the node (same as g.f_2.o). */
object CompositeKeys {
    /**
     * Same call as keyhash.KeyHashUpdater.update.
     */
    @JvmStatic fun update(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = g.f_2.o(hash, composer, value, setter)
}

/**
 * Same name as keyhash.KeyHashUpdater in another package; the import decides which one a caller
 * binds to.
 */
object KeyHashUpdater {
    @JvmStatic fun update(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = g.f_2.o(hash, composer, value, setter)
}
