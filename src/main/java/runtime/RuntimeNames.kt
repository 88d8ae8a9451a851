@file:Suppress("NOTHING_TO_INLINE")

package runtime

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf as realDerivedStateOf
import androidx.compose.runtime.mutableIntStateOf as realMutableIntStateOf
import androidx.compose.runtime.mutableStateOf as realMutableStateOf

/** The Compose runtime under the names Kotlin callers in compiled form use (`runtime.Composer`, ...). */
typealias Composer = androidx.compose.runtime.Composer
/**
 * These aliases all name the same Composer type; callers may use any of them.
 */
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias MutableState = androidx.compose.runtime.MutableState<Any?>

/**
 * The same value is read as skipping(), isSkipping() and canSkip().
 */
inline fun Composer.isSkipping() = skipping
/** ComposerImpl.end(isNode): end(false) closes a replace group, end(true) a node. */
inline fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/**
 * Both overloads record the value in the slot table and report whether it differs from the last
 * composition.
 */
inline fun Composer.changedInt(value: Int) = changed(value)
inline fun Composer.changedBoolean(value: Boolean) = changed(value)
inline fun Composer.isDefaultsInvalid() = defaultsInvalid
/** ComposerImpl.endGroup(isNode), the same as end(isNode). */
inline fun Composer.endGroup(isNode: Boolean) = end(isNode)
/** endRestartGroup()'s scope given its restart block as a property write (`scope.updateBlock = restart`). */
var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)
inline fun Composer.skipping() = skipping
inline fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
/** Lets `composer.currentCompositionLocalMap()` (a property read written as a call) compile: the map itself. */
inline operator fun CompositionLocalMap.invoke(): CompositionLocalMap = this

/** The scope endRestartGroup returns; `scope.updateScope = block` is its updateScope(block) written as an assignment. */
typealias ComposeScopeUpdate = ScopeUpdateScope

/**
 * The getter always throws; the property is only assigned, and setting it registers the block with
 * updateScope.
 */
var ScopeUpdateScope.updateScope: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("updateScope is set only")
    set(block) = updateScope(block)

/** A derived state as callers hold it (its value read as `.value`). */
typealias CoroutineContextHolder = State<Any?>
/**
 * This is a mutable Int state, not a dispatcher.
 */
typealias Dispatchable = MutableIntState

object Composers {
    /**
     * rememberedValue() returns this sentinel while nothing has been remembered in the slot.
     * Composers, RememberSentinel and ComposerConstants hold the same object, so an identity check
     * against any of them works.
     */
    @JvmField val empty: Any = Composer.Empty
}

object ComposerHelpers {
    /** Closes the current replace group, opens the next one ([key]) and reads its first remembered value. */
    @JvmStatic fun nextRememberedValue(composer: Composer, unused: Boolean, key: Int): Any? {
        // The current group must end before the next starts; otherwise the new group would nest
        // inside the old one.
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        // This returns Composer.Empty the first time the group is composed.
        return composer.rememberedValue()
    }
}

object RememberSentinel {
    @JvmField val EMPTY: Any = Composer.Empty
}

object ComposerConstants {
    @JvmField val EMPTY: Any = Composer.Empty
}

/**
 * Updater.set calls the setter only when the value differs from the one stored for this node. set,
 * updateNode, ComposeOps.applySetter and NodeUpdater.set all end here.
 */
object RuntimeHelpers {
    /** Updater.set in compiled form: (setter, composer, value). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun update(setter: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    @JvmStatic fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) = update(setter, composer, value)

    /**
     * These are thin wrappers; each returns the runtime's own state object unchanged.
     */
    @JvmStatic fun <T> mutableStateOf(value: T) = realMutableStateOf(value)

    /** Updater.set as a node's setter is applied: (setter, composer, value). */
    @JvmStatic fun updateNode(setter: Function2<*, *, *>, composer: Composer, value: Any?) = update(setter, composer, value)

    /** LaunchedEffect(key, block) in compiled form. */
    @JvmStatic fun launchedEffect(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, composer: Composer, key: Any?) =
        shims.Composables.launchedEffect(key, block as Function2<*, *, *>, composer)

    /**
     * The calculation is run again only when a state it read changes.
     */
    @JvmStatic fun <T> derivedStateOf(calculation: () -> T): State<T> = realDerivedStateOf(calculation)

    @JvmStatic fun mutableIntStateOf(value: Int): MutableIntState = realMutableIntStateOf(value)
}

typealias ComposerHandle = androidx.compose.runtime.Composer
typealias GroupComposer = androidx.compose.runtime.Composer

inline fun Composer.canSkip() = skipping
inline fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

object ComposeOps {
    /** Updater.set in compiled form: (setter, composer, value). */
    @JvmStatic fun applySetter(setter: Function2<*, *, *>, composer: Composer, value: Any?) = RuntimeHelpers.update(setter, composer, value)
}

object NodeUpdater {
    /** Updater.set in compiled form: (setter, composer, value). */
    @JvmStatic fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) = RuntimeHelpers.update(setter, composer, value)
}
