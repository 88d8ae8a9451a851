@file:Suppress("NOTHING_TO_INLINE")
@file:OptIn(InternalComposeApi::class)

package L0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/**
 * Kotlin callers in compiled form name the Composer `L0.r_2` / `L0.m_2` (R8's names for ComposerImpl and Composer)
 * and call its members by R8's letters. These are the real Composer and its real members under those names
 * (import `L0.*`); Java callers use the real names.
 */
typealias r_2 = Composer
/**
 * Both aliases name the same type, so a value typed as either is accepted where the other is
 * expected.
 */
typealias m_2 = Composer

/**
 * changed compares with the slot's stored value, stores the new one and takes a slot. Calls must
 * come in the same order on every composition.
 */
inline fun Composer.f(value: Any?) = changed(value)
inline fun Composer.g(value: Boolean) = changed(value)
/**
 * Compares by identity, not equals.
 */
inline fun Composer.h(value: Any?) = changedInstance(value)
inline fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
inline fun <T> Composer.l(noinline factory: () -> T) = createNode(factory)
inline fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
/** ComposerImpl.end(isNode): end(false) closes a replace group, end(true) a node. */
inline fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.B() = skipping
inline fun Composer.K(): Any? = rememberedValue()
/**
 * O() and the O property are different members. The function skips to the group's end, and the
 * property tells whether content is being inserted.
 */
inline fun Composer.O() = skipToGroupEnd()
inline val Composer.O: Boolean get() = inserting
inline val Composer.P: Int get() = compoundKeyHash
inline fun Composer.U(key: Int) = startReplaceGroup(key)
inline fun Composer.V(key: Int) = startReplaceableGroup(key)
inline fun Composer.Y() = startReusableNode()
/**
 * Pairs with K(): when K() returns Composer.Empty, compute the value and store it here.
 */
inline fun Composer.e0(value: Any?) = updateRememberedValue(value)
inline fun Composer.h0() = useNode()

/** MutableIntState under its short name; k/j set and read the int. */
typealias k0_2 = androidx.compose.runtime.MutableIntState

inline fun androidx.compose.runtime.MutableIntState.j() = intValue
inline fun androidx.compose.runtime.MutableIntState.k(value: Int) { intValue = value }
