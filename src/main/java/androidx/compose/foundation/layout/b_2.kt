package androidx.compose.foundation.layout

import shims.Internals

/** BoxScopeInstance under its short name (a = the instance; `align` is BoxScope's own member). */
object b_2 {
    @JvmField val a: BoxScope = Internals.boxScope()
}
