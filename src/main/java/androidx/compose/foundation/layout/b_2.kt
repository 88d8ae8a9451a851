package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import shims.Internals

/** BoxScopeInstance under its short name (a = the instance; `align` is BoxScope's own member). */
object b_2 {
    /**
     * The single shared instance is a static field, so callers read it directly without a getter.
     */
    @JvmField val a: BoxScopeRef = BoxScopeRef(Internals.boxScope())
}

/** BoxScope with align(alignment) on a modifier as compiled callers reach it (`boxScope.a(modifier, alignment)`). */
class BoxScopeRef(scope: BoxScope) : BoxScope by scope {
    /**
     * Only this modifier-first align is added; every other BoxScope member goes to the wrapped
     * scope through delegation.
     */
    fun a(modifier: Modifier, alignment: Alignment) = modifier.align(alignment)
}
