/*
 * Renders one of two lazy-list items for the creation screen, chosen by kind: a button whose click
 * action is remembered against the current state and callbacks, or a title text followed by a call
 * to u1_2.a that receives state.titleInput and a change handler. Both branches cast the composer
 * out of the lambda arguments and skip the whole item when the caller's change flags and the
 * composer allow it. Otherwise they rebuild a remembered handler only when a captured instance
 * changes. Each startReplaceGroup is closed by end(false) before the next sibling call, so the
 * groups match on every recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.generation

import app.generation.UiState as CreateUiState
import app.generation.CreateScreenViewModel as CreateViewModel
import app.generation.ValueChangeHandler as CreateViewModelAction
import app.generation.DispatchAction as CreateClickAction
import runtime.*
import text.*

import androidx.compose.foundation.lazy.LazyItemScope
import buttons.Buttons
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.u1_2
import material.TextComposables
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import theme.AppTypography
import theme.ThemeLocals
import ui.EmptyModifier

/**
 * invoke expects a LazyItemScope, a ComposerImpl and a Number, in that order. kind 0 selects the
 * button body and every other value selects the title-and-input body.
 */
class ActionItemContent(
    @JvmField val state: CreateUiState,
    @JvmField val callbacks: CreateViewModel,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Every argument is cast, so a wrong scope, composer or flag type throws ClassCastException.
     * The result is always Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The item is skipped only when the masked flags equal 16 and the composer is
                // skipping. For example, flags 16 give 16 and 0x11 = 16, so the item can be
                // skipped, while flags 17 give 17 and always recompose.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1666046579)
                    val stateChanged = impl.changedInstance(state)
                    // The click action is rebuilt when either captured instance differs from the
                    // last composition, or when the slot still holds the EMPTY sentinel on first
                    // composition. Otherwise the stored instance is reused, so the button keeps
                    // receiving the same lambda.
                    val anyChanged = stateChanged or impl.changedInstance(callbacks)
                    var clickValue = impl.rememberedValue()
                    if (anyChanged || clickValue === ComposerConstants.EMPTY) {
                        // Tag 1 is handed to DispatchAction together with both captured objects.
                        clickValue = CreateClickAction(1, state, callbacks)
                        impl.updateRememberedValue(clickValue)
                    }
                    val onClick = clickValue as () -> Any?
                    impl.end(false)
                    // The content is the shared CreateSingletons.BUTTON_CONTENT rather than a
                    // per-item lambda, so only the click action depends on state.
                    Buttons.ButtonWithText(null, onClick, 0L, CreateSingletons.BUTTON_CONTENT, impl, 3072, 5)
                }
            }

            else -> {
                val itemScope = scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 24f, 0.0f, 8f, 5)
                    val howToTitle = C1_2.s(composer, 2131886985)
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1997692114)
                    // Typography is read inside its own replace group, and the group is closed
                    // right after the read. The same key 1997692114 wraps every typography read in
                    // these item lambdas.
                    val typography = impl.consume(ThemeLocals.LOCAL_TYPOGRAPHY) as AppTypography
                    impl.end(false)
                    TextComposables.text(
                        howToTitle, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.introCopy, composer, 48, 0, 65532
                    )
                    val fieldModifier = androidx.compose.foundation.layout.d_2.h(modifier, 84f)
                    val placeholder = C1_2.s(composer, 2131886987)
                    val titleValue = state.titleInput
                    impl.startReplaceGroup(-1598156427)
                    // Only callbacks is checked because the handler captures callbacks alone. A
                    // new state.titleInput reaches the input through titleValue without rebuilding
                    // the handler.
                    val callbacksChanged = impl.changedInstance(callbacks)
                    var changeValue = impl.rememberedValue()
                    if (callbacksChanged || changeValue === ComposerConstants.EMPTY) {
                        changeValue = CreateViewModelAction(callbacks, 5)
                        impl.updateRememberedValue(changeValue)
                    }
                    val onValueChange = changeValue as (Any?) -> Any?
                    impl.end(false)
                    // The input receives the current titleInput on every composition, so what it
                    // shows follows state.
                    u1_2.a(fieldModifier, null, placeholder, titleValue, onValueChange, null, impl, 6, 34)
                }
            }
        }
        return Unit
    }
}
