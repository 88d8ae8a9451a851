package uinode

/** ComposeUiNode's factory and setters under the names callers use (as w1.j_2). */
object NodeSetters {
    /**
     * Each field is read once from w1.j_2 when the class loads.
     */
    @JvmField val create = w1.j_2.b
    @JvmField val setModifier = w1.j_2.c
    @JvmField val setLocals = w1.j_2.d
    @JvmField val setMeasurePolicy = w1.j_2.e
    @JvmField val setCompositeKeyHash = w1.j_2.f
}
