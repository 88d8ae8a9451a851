@file:Suppress("NOTHING_TO_INLINE")

package app.compose.runtime

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater

/** The Compose runtime under the names PlaylistScreenLambda uses (`app.compose.runtime.*`): the real Composer and its members. */
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
/**
 * The type is fixed to Any?, so a value read through this alias needs a cast to its real type.
 */
typealias MutableState = androidx.compose.runtime.MutableState<Any?>

inline fun Composer.isSkipping() = skipping
inline fun Composer.startGroup(key: Int) = startReplaceGroup(key)
/** ComposerImpl.end(isNode): end(false) closes a replace group, end(true) a node. */
inline fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

object ComposerKey {
    @JvmField val empty: Any = Composer.Empty
}

/**
 * Updater.set applies the setter only when the node is new or the value differs from the one
 * stored last time.
 */
object FlowCoroutineUtils {
    /** Updater.set in compiled form: (setter, composer, value). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun setNodeValue(setter: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)
}
