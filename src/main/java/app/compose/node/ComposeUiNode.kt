package app.compose.node

/** ComposeUiNode.Companion's constructor and setters under the names PlaylistScreenLambda uses. */
object ComposeUiNode {
    /**
     * These are the same objects as NodeSetters' fields, since both read them from w1.j_2.
     */
    @JvmField val nodeFactory = w1.j_2.b
    @JvmField val setModifier = w1.j_2.c
    @JvmField val setLocals = w1.j_2.d
    @JvmField val setMeasurePolicy = w1.j_2.e
    @JvmField val setCompositeKeyHash = w1.j_2.f
}
