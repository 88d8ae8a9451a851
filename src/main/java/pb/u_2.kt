package pb

/** kotlin.collections' CollectionsKt members under R8's short name, as compiled callers call them. */
object u_2 {
    /** The list without the first occurrence of [element] (`list - element`). */
    @JvmStatic fun <T> g0(element: T, list: Iterable<T>): List<T> = list - element
}
