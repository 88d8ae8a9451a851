/*
 * Gives app-local names to Compose runtime and UI members: aliases for Composer, MutableIntState
 * and PointerInputScope, small extensions over Composer, and holder objects whose static fields or
 * functions forward to library values or to short-named helpers. Nothing here keeps state of its
 * own; the holders only expose fixed values or pass their arguments straight through.
 */
package app.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.MeasurePolicy

// Library names as app/account/OnboardingLambda.kt (compiled form) spells them under app.common.

typealias ComposeContext = Composer
/**
 * Both aliases name the same Composer type, so a value of either can be passed where the other is
 * expected.
 */
typealias ComposeContextImpl = Composer

/** ComposerImpl.end(isNode): endGroup(false) closes a replace group, endGroup(true) a node. */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
/**
 * skipping is true when the composer may skip the current group's content.
 */
fun Composer.isSkipping() = skipping

/**
 * These three holders give the empty Modifier, Top arrangement and Start alignment, which are also
 * Column's own defaults.
 */
object BaseModifier { @JvmField val instance: Modifier = Modifier }
object Arrangements { @JvmField val verticalArrangement: Arrangement.Vertical = Arrangement.Top }
object Alignments { @JvmField val horizontalAlignment: Alignment.Horizontal = Alignment.Start }

object GroupedStrings {
    /** stringResource(id) read inside its own replace group [key]. */
    @JvmStatic fun stringInGroup(composer: Composer, key: Int, id: Int, same: Composer, unused: Boolean): String = L0.n_2.f(composer, key, id, same, unused)
}

object LoadingIndicator {
    /** CircularProgressIndicator in compiled form. */
    @JvmStatic fun indicator(modifier: Modifier?, composer: Composer, changed: Int, default: Int) = E9.c_2.d(modifier, composer, changed, default)
}

/**
 * The result is the given modifier followed by alpha; the receiver itself is not changed.
 */
object ModifierHelpers {
    /** Modifier.alpha (GUESS: the fraction drawn). */
    @JvmStatic fun fraction(modifier: Modifier, fraction: Float) = modifier.alpha(fraction)
}

object ColumnPolicies {
    @JvmStatic fun columnPolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        q0.y_2.a(vertical, horizontal, composer, changed)
}

object ModifierMaterializer { @JvmStatic fun materialize(composer: Composer, modifier: Modifier) = X0.a_2.c(composer, modifier) }

object NodeSetters {
    @JvmField val factory = w1.j_2.b
    @JvmField val setModifier = w1.j_2.c
    @JvmField val setLocalMap = w1.j_2.d
    @JvmField val setMeasurePolicy = w1.j_2.e
    @JvmField val setKeyHash = w1.j_2.f
}

object NodeUpdater { @JvmStatic fun update(setter: Function2<*, *, *>, composer: Composer, value: Any?) = runtime.RuntimeHelpers.update(setter, composer, value) }

object KeyHashHelper { @JvmStatic fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = g.f_2.o(hash, composer, value, setter) }

object Spacers { @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = q0.d_2.b(composer, modifier) }

// As app/account/FlowCollectLambda.kt spells them: the tap counter, the pointer input scope and detectTapGestures.
typealias Dispatchable = MutableIntState
typealias PointerScope = PointerInputScope

/**
 * Each tap's Offset reaches onTap as Any?, and onTap's result is dropped. Only onTap is set, so
 * double-tap, long-press and press go unhandled by this call.
 */
suspend fun PointerScope.detectTaps(onTap: (Any?) -> Any?) = detectTapGestures(onTap = { onTap(it) })
