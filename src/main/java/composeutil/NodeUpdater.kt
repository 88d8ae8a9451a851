package composeutil

import androidx.compose.runtime.Composer

/** The node's composite key hash set in compiled form (Updater.set of ComposeUiNode's setter), as callers name it. */
object NodeUpdater {
    /**
     * Arguments pass to g.f_2.o in order, as ComposeHelpers.applyKeyHash does.
     */
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = g.f_2.o(hash, composer, value, setter)
}
