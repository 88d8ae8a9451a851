@file:Suppress("NOTHING_TO_INLINE")

package runtime

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf as realMutableStateOf

/** The Compose runtime under the names Kotlin callers in compiled form use (`runtime.Composer`, ...). */
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias MutableState = androidx.compose.runtime.MutableState<Any?>

inline fun Composer.isSkipping() = skipping
/** ComposerImpl.end(isNode): end(false) closes a replace group, end(true) a node. */
inline fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.changedInt(value: Int) = changed(value)
inline fun Composer.isDefaultsInvalid() = defaultsInvalid
/** endRestartGroup()'s scope given its restart block as a property write (`scope.updateBlock = restart`). */
var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)
inline fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
/** Lets `composer.currentCompositionLocalMap()` (a property read written as a call) compile: the map itself. */
inline operator fun CompositionLocalMap.invoke(): CompositionLocalMap = this

object RememberSentinel {
    @JvmField val EMPTY: Any = Composer.Empty
}

object ComposerConstants {
    @JvmField val EMPTY: Any = Composer.Empty
}

object RuntimeHelpers {
    /** Updater.set in compiled form: (setter, composer, value). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun update(setter: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    @JvmStatic fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) = update(setter, composer, value)

    @JvmStatic fun <T> mutableStateOf(value: T) = realMutableStateOf(value)
}
