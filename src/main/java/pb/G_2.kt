package pb

/** kotlin.collections' MapsKt under R8's short name, as compiled callers call it (D: an empty map, whose result they drop). */
object G_2 {
    /**
     * Returns the shared read-only empty map; callers cannot add to it.
     */
    @JvmStatic fun D(): Map<Any?, Any?> = emptyMap()
}
