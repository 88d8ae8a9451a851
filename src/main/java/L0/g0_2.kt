package L0

/** MutableState under R8's short name, as compiled Kotlin callers type it (`g0_2<*>`). */
typealias g0_2<T> = androidx.compose.runtime.MutableState<T>
