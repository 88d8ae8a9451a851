package L0

import androidx.compose.runtime.Composer

/** Composer.Companion under its short name: a = Composer.Empty. */
object l_2 {
    /**
     * rememberedValue returns this sentinel for an empty slot; callers compare against a to decide
     * whether to compute and store.
     */
    @JvmField val a: Any = Composer.Empty
}
