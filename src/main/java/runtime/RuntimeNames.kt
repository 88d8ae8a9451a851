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
/** ComposerImpl.endGroup(isNode) as compiled callers name it: endGroup(false) closes a replace group, endGroup(true) a node. */
inline fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.skipping() = skipping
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

object NodeUpdater {
    /** Updater.set in compiled form: (setter, composer, value). */
    @JvmStatic fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) = RuntimeHelpers.update(setter, composer, value)
}
