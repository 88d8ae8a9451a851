package L0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import shims.Internals

/** Compose runtime functions R8 gathered under L0.d_2. */
object d_2 {
    /**
     * Applied to a restart's changed flags before they are passed back into the composable.
     */
    @JvmStatic fun V(flags: Int): Int = Internals.updateChangedFlags(flags)

    /** Updater.set in compiled form: (setter, composer, value). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun P(block: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    /** SideEffect(effect) in compiled form. */
    @JvmStatic fun h(effect: () -> Unit, composer: Composer) {
        // SideEffect runs effect after each successful composition of this call, not during it.
        val content: @Composable () -> Unit = { SideEffect(effect) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** SideEffect(effect) in compiled form, for an effect kept in a composer slot (typed Function0<*>). */
    @JvmStatic @JvmName("hAny") fun h(effect: Function0<*>, composer: Composer) = h({ effect(); Unit }, composer)

    /**
     * Each call makes a new state object; callers must remember it, or it resets on every
     * recomposition.
     */
    @JvmStatic fun <T> I(value: T): MutableState<T> = mutableStateOf(value)

    /**
     * The block runs in a snapshot, and a value equal to the previous one is not emitted again.
     */
    @JvmStatic fun <T> Q(block: () -> T): Flow<T> = snapshotFlow(block)

    @JvmStatic fun U(message: String) = Internals.composeImmediateRuntimeError(message)
}
