package stringhelpers

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import shims.Internals

/** Code R8 outlined from its callers: a Box's content run in the open node, which it then closes. */
object CommonHelpers {
    /**
     * Content must run while the node is still open, before it is closed.
     */
    @JvmStatic fun invokeContent(changed: Int, content: (BoxScope, Composer, Int) -> Unit, composer: Composer, isNode: Boolean) {
        content(Internals.boxScope(), composer, changed)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
}
