package androidx.compose.foundation.lazy

/** LazyItemScope under the short name R8 gave it. */
typealias a_2 = LazyItemScope
