package functions

/** A click callback (Function0) under the name compiled-form callers use. */
typealias ClickCallback = () -> Unit
