@file:Suppress("NOTHING_TO_INLINE")

package runtime

import androidx.compose.runtime.CompositionLocalMap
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
inline fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
/** Lets `composer.currentCompositionLocalMap()` (a property read written as a call) compile: the map itself. */
inline operator fun CompositionLocalMap.invoke(): CompositionLocalMap = this

object ComposerConstants {
    @JvmField val EMPTY: Any = Composer.Empty
}

object RuntimeHelpers {
    /** Updater.set in compiled form: (setter, composer, value). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun update(setter: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    @JvmStatic fun <T> mutableStateOf(value: T) = realMutableStateOf(value)
}

typealias ComposerHandle = androidx.compose.runtime.Composer
typealias GroupComposer = androidx.compose.runtime.Composer

inline fun Composer.canSkip() = skipping
/** ComposerImpl.end(isNode): end(false) closes a replace group, end(true) a node. */
inline fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** The restart block of a restart group (ScopeUpdateScope.updateScope), written as a property. */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.updateBlock: Function2<*, *, *>
    get() = throw UnsupportedOperationException("updateBlock is only set")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

object ComposeOps {
    /** Updater.set in compiled form: (setter, composer, value). */
    @JvmStatic fun applySetter(setter: Function2<*, *, *>, composer: Composer, value: Any?) = RuntimeHelpers.update(setter, composer, value)
}
