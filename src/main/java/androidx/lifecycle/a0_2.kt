package androidx.lifecycle

/** ViewModel under R8's short name, as compiled callers type it. */
typealias a0_2 = ViewModel
