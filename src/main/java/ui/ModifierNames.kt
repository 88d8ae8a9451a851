package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.composed
import androidx.compose.ui.Modifier as RealModifier
import shims.Internals

/** Modifier under the names callers in compiled form use: the type, its companion as `Modifier.instance`, composed and materialize. */
typealias Modifier = RealModifier
typealias ModifierChain = RealModifier

/**
 * Returns the companion itself, which is the empty Modifier that chains start from.
 */
val RealModifier.Companion.instance: RealModifier get() = this

object ModifierFactory {
    /** Modifier.composed(factory), the factory in compiled form (modifier, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun composed(modifier: RealModifier, factory: Any): RealModifier =
        modifier.composed { (factory as (RealModifier, Composer, Int) -> RealModifier)(this, androidx.compose.runtime.currentComposer, 0) }

    /**
     * This is the same call as ComposedModifiers.materialize.
     */
    @JvmStatic fun materialize(composer: Composer, modifier: RealModifier): RealModifier = Internals.materializeModifier(composer, modifier)
}
