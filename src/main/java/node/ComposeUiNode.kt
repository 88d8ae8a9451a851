package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * ComposeUiNode.Companion (PublishedApi, out of a Kotlin caller's reach) under its own name: the node factory
 * and setters, typed for `Updater<ComposeUiNode>(composer).set(value, ComposeUiNode.SetX)` (same values as w1.j_2).
 */
@Suppress("UNCHECKED_CAST")
object ComposeUiNode {
    /**
     * These casts check only the function arity at runtime; a wrong parameter type fails when a
     * setter runs, not here.
     */
    @JvmField val Constructor: () -> ComposeUiNode = w1.j_2.b as () -> ComposeUiNode
    @JvmField val SetModifier: ComposeUiNode.(Modifier) -> Unit = w1.j_2.c as ComposeUiNode.(Modifier) -> Unit
    /**
     * Holds the same value as NodeSetters' local-map setters.
     */
    @JvmField val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit =
        w1.j_2.d as ComposeUiNode.(CompositionLocalMap) -> Unit
    @JvmField val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = w1.j_2.e as ComposeUiNode.(MeasurePolicy) -> Unit
    @JvmField val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = w1.j_2.f as ComposeUiNode.(Int) -> Unit
}
