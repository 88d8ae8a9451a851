/*
 * Renders one button per entry of items for a lazy list, in two variants chosen by kind. The
 * variants differ only in group keys, in the tag given to ItemClickAction (0 or 1) and in the tag
 * given to LabelContent (7 or 8). Each call turns the caller's change flags into a dirty mask by
 * asking the composer whether the scope and index changed, and skips when the mask allows.
 * Otherwise it looks up the string at index, remembers a click action keyed on state, callbacks
 * and that string, and passes a remembered label lambda to ButtonWithText. An outer replace group
 * wraps the whole item, and an inner one wraps only the remember block.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.generation

import app.generation.UiState as CreateUiState
import app.generation.CreateScreenViewModel as CreateViewModel
import runtime.*
import text.*

import androidx.compose.foundation.lazy.LazyItemScope
import buttons.Buttons
import composable.ComposableLambdas
import kotlin.jvm.internal.Lambda
import labels.LabelContent
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl

/**
 * The base Lambda has arity 4 to match the four-argument invoke. kind 0 picks the first body and
 * every other value picks the second.
 */
class ItemListContent(
    @JvmField val items: ArrayList<String>,
    @JvmField val state: CreateUiState,
    @JvmField val callbacks: CreateViewModel,
    @JvmField val kind: Int
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = scope as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                // The dirty mask is built in two steps. When the caller left the scope bits clear
                // (flags and 6 == 0), the composer is asked about itemScope and ORs in 4 if it
                // changed or 2 if not; otherwise the caller's bits stand. Then, in the skip test,
                // when the index bits (and 0x30) are clear, 32 (changed) or 16 (same) is ORed in.
                val dirty = if ((changedFlags and 6) == 0) {
                    (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // Skip when neither the scope nor the index changed.
                if (((if ((changedFlags and 0x30) == 0) dirty or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    (composer as ComposerImpl).isSkipping()
                ) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // items is read by position, so index must lie in 0 until items.size or
                    // ArrayList throws IndexOutOfBoundsException.
                    val item = items[index]
                    val impl = composer as ComposerImpl
                    // The outer group is closed by the end(false) after ButtonWithText, and the
                    // inner group by the end(false) right after the remember block. The two pairs
                    // must nest in this order.
                    impl.startReplaceGroup(-106147607)
                    impl.startReplaceGroup(-1665990086)
                    val stateChanged = impl.changedInstance(state)
                    // The item string is part of the key. When a different string occupies this
                    // index, the click action is rebuilt and captures the new string instead of
                    // the old one.
                    val anyChanged = stateChanged or impl.changedInstance(callbacks) or impl.changed(item)
                    var clickValue = impl.rememberedValue()
                    if (anyChanged || clickValue === ComposerConstants.EMPTY) {
                        clickValue = ItemClickAction(state, callbacks, item, 0)
                        impl.updateRememberedValue(clickValue)
                    }
                    val onClick = clickValue as () -> Any?
                    impl.end(false)
                    Buttons.ButtonWithText(
                        null, onClick, 0L,
                        ComposableLambdas.rememberComposableLambda(-1496218561, LabelContent(item, 7), impl),
                        impl, 3072, 5
                    )
                    impl.end(false)
                }
            }

            else -> {
                val itemScope = scope as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                val dirty = if ((changedFlags and 6) == 0) {
                    (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // Masking with 0x93 keeps bits 1, 2, 16 and 128, and skipping needs exactly 146 =
                // 128 + 16 + 2. For example, an unchanged scope (2), an unchanged index (16) and
                // 128 already set in the caller's flags give 146, so the item is skipped when the
                // composer is skipping. A changed index gives 32 instead of 16 and forces
                // recomposition. Bit 128 is never added here, so it can only come from the
                // caller's flags.
                if (((if ((changedFlags and 0x30) == 0) dirty or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    (composer as ComposerImpl).isSkipping()
                ) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val item = items[index]
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-72155055)
                    impl.startReplaceGroup(551863962)
                    val stateChanged = impl.changedInstance(state)
                    val anyChanged = stateChanged or impl.changedInstance(callbacks) or impl.changed(item)
                    var clickValue = impl.rememberedValue()
                    if (anyChanged || clickValue === ComposerConstants.EMPTY) {
                        // Same remember rule as the first body, with ItemClickAction tag 1 instead
                        // of 0.
                        clickValue = ItemClickAction(state, callbacks, item, 1)
                        impl.updateRememberedValue(clickValue)
                    }
                    val onClick = clickValue as () -> Any?
                    impl.end(false)
                    Buttons.ButtonWithText(
                        null, onClick, 0L,
                        ComposableLambdas.rememberComposableLambda(869371600, LabelContent(item, 8), impl),
                        impl, 3072, 5
                    )
                    impl.end(false)
                }
            }
        }
        return Unit
    }
}
