package node

/** ComposeUiNode.Companion's factory and setters under the names callers use (same values as w1.j_2). */
object NodeSetters {
    @JvmField val CONSTRUCTOR = w1.j_2.b
    @JvmField val SET_MODIFIER = w1.j_2.c
    /**
     * These three fields hold one value, as SET_COMPOSITE_KEY_HASH and SET_KEY_HASH share another;
     * either name works.
     */
    @JvmField val SET_COMPOSITION_LOCALS = w1.j_2.d
    @JvmField val SET_RESOLVED_COMPOSITION_LOCALS = w1.j_2.d
    @JvmField val SET_MEASURE_POLICY = w1.j_2.e
    @JvmField val SET_COMPOSITE_KEY_HASH = w1.j_2.f
    @JvmField val SET_LOCAL_MAP = w1.j_2.d
    @JvmField val SET_KEY_HASH = w1.j_2.f
}

/** The same factory and setters under the names other callers use. */
object NodeOps {
    /**
     * This cast checks only that the value takes no arguments.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val factory: () -> Any? = w1.j_2.b as () -> Any?
    @JvmField val setModifier = w1.j_2.c
    @JvmField val setLocalMap = w1.j_2.d
    @JvmField val setMeasurePolicy = w1.j_2.e
    @JvmField val setKeyHash = w1.j_2.f
}
