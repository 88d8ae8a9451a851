/*
 * Renders the handle-entry screen from one OnboardingUsernameHandleScreenState snapshot and sends
 * every user action to the view model as an event, never changing state itself. It builds a column
 * holding a weighted box with the text field, a hint line and a save button, plus a dialog while
 * errorDialogActive is set. Each handler lambda is cached across passes and rebuilt only when an
 * object it captures changes. Data goes one way: the field shows state.userHandle, each edit sends
 * OnHandleInput, and the view model's next state drives the next call.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import H0.x3_2
import L0.m_2
import L0.r_2
import L0.*
import q0.LayoutWeightElement
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import components.PrimaryButton
import e1.T_2
import g.f_2
import q0.X_2
import q0.l_2
import q0.y_2
import shared.StateComposableContent
import app.theme2.AppColors
import theme.AppTypography
import theme.ThemeLocals
import w1.j_2
import y0.a0_2

/**
 * Holds one immutable state snapshot and the view model; user input reaches state only through
 * onEvent.sendEvent.
 */
class OnboardingUsernameHandleContent(
    private val state: OnboardingUsernameHandleScreenState,
    private val onEvent: OnboardingUsernameHandleViewModel,
) : (X_2, m_2, Int) -> Unit {

    override fun invoke(innerPadding: X_2, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        var dirty = changed
        // When changed has neither bit of mask 6 set, dirty gains 4 if
        // composerImpl.f(innerPadding) is true, else 2; for example, changed = 0 gives dirty 2 or
        // 4.
        if ((changed and 6) == 0) {
            dirty = changed or if (composerImpl.f(innerPadding)) 4 else 2
        }
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composerImpl.B()) {
            // Only a dirty value whose bits under 0x13 equal 18 (0x10 and 0x2 set, 0x1 clear) can
            // reach here; dirty 2 from above gives 2, so the body runs.
            composerImpl.O()
        } else {
            val modifier = X0.o_2.b
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifier, innerPadding)
                .then(androidx.compose.foundation.layout.d_2.c)
            composerImpl.U(-2079281647)
            val colorsLocal = ThemeLocals.LocalColors
            val colors = composerImpl.k(colorsLocal) as AppColors
            composerImpl.p(false)
            val backgroundModifier = androidx.compose.foundation.a_2.c(paddedModifier, colors.background.value.toLong(), T_2.a)

            // Column holding the handle field, the hint text and the save button.
            val columnMeasurePolicy = y_2.a(l_2.e, X0.b_2.n, composer, 54)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = X0.a_2.c(composer, backgroundModifier)
            // The constructor and the j_2 values e, d, f and c are reused for the box below, in
            // the same order.
            val constructor = j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = j_2.e
            L0.d_2.P(setMeasurePolicy, composer, columnMeasurePolicy)
            val setLocals = j_2.d
            L0.d_2.P(setLocals, composer, columnLocals)
            val setKeyHash = j_2.f
            // f_2.o runs only when composerImpl.O is true or K() differs from columnKeyHash, so an
            // unchanged hash costs no call.
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                f_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = j_2.c
            L0.d_2.P(setModifier, composer, columnModifier)

            // With the constant weight 1.0f the check passes, and the clamp keeps 1.0f because it
            // is above zero and not above Float.MAX_VALUE.
            if (!(1.0f > 0.0)) {
                val message = android.support.v4.media.c_2.n("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            val weightElement = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)

            // Box taking the remaining height, holding the handle text field.
            val boxMeasurePolicy = q0.r_2.e(X0.b_2.e, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxModifier = X0.a_2.c(composer, weightElement)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            L0.d_2.P(setMeasurePolicy, composer, boxMeasurePolicy)
            L0.d_2.P(setLocals, composer, boxLocals)
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                f_2.o(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            L0.d_2.P(setModifier, composer, boxModifier)

            val fieldModifier = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
            val keyboardOptions = a0_2.a(1, 83)
            val state = this.state
            val userHandle = state.userHandle
            composerImpl.U(1378795858)
            val onEvent = this.onEvent
            val viewModelChanged = composerImpl.h(onEvent)
            var onValueChange = composerImpl.K()
            val empty = L0.l_2.a
            // The handler is rebuilt only when composerImpl.h(onEvent) reports a change or the
            // stored value is L0.l_2.a; otherwise the lambda from K() is reused, so passes with
            // the same view model keep one instance.
            if (viewModelChanged || onValueChange === empty) {
                onValueChange = { handle: String ->
                    onEvent.sendEvent(OnboardingUsernameHandleScreenEvent.OnHandleInput(handle))
                }
                composerImpl.e0(onValueChange)
            }
            @Suppress("UNCHECKED_CAST")
            val onHandleChange = onValueChange as (String) -> Unit
            composerImpl.p(false)
            // The view model copies each edit into userHandle, and the next state passed in shows
            // the new text.
            w1_2.a(fieldModifier, keyboardOptions, "@janedoe", userHandle, onHandleChange, composer, 390)
            composerImpl.p(true)

            val hint = C1_2.s(composer, 2131886984)
            composerImpl.U(1997692114)
            val typography = composerImpl.k(ThemeLocals.LocalTypography) as AppTypography
            composerImpl.p(false)
            val hintStyle = typography.body
            composerImpl.U(-2079281647)
            val textColors = composerImpl.k(colorsLocal) as AppColors
            composerImpl.p(false)
            // The hint uses typography.body and a color built from 0.5f and textColors.content.
            x3_2.b(
                hint, null, e1.y_2.b(0.5f, textColors.content), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                hintStyle, composer, 0, 0, 65530
            )

            val buttonModifier = androidx.compose.foundation.layout.a_2.m(modifier, 8f, 16f)
            val saveLabel = C1_2.s(composer, 2131886533)
            composerImpl.U(845573273)
            // This handler also checks state because its lambda reads state.userHandle; keyed on
            // onEvent alone, a cached lambda would keep an older snapshot and save a stale handle.
            val saveChanged = composerImpl.h(onEvent) or composerImpl.h(state)
            var onSave = composerImpl.K()
            if (saveChanged || onSave === empty) {
                onSave = {
                    onEvent.sendEvent(OnboardingUsernameHandleScreenEvent.OnSaveClicked(state.userHandle))
                }
                composerImpl.e0(onSave)
            }
            @Suppress("UNCHECKED_CAST")
            val onSaveClick = onSave as () -> Unit
            composerImpl.p(false)
            // The view model answers a click with loading = true and runs the profile update in
            // the background.
            PrimaryButton(buttonModifier, saveLabel, onSaveClick, 0L, 0L, null, null, composer, 6, 120)
            composerImpl.p(true)

            // Error dialog shown while the state flags it as active.
            if (state.errorDialogActive) {
                // Dismissing sends OnErrorDialogDismissed; process answers with errorDialogActive
                // = false, so the next state passed in drops this branch and the dialog.
                composerImpl.U(198434638)
                val dismissChanged = composerImpl.h(onEvent)
                var onDismiss = composerImpl.K()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = {
                        onEvent.sendEvent(OnboardingUsernameHandleScreenEvent.OnErrorDialogDismissed)
                    }
                    composerImpl.e0(onDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismissRequest = onDismiss as () -> Unit
                composerImpl.p(false)
                B.c_2.a(
                    onDismissRequest, null,
                    T0.c_2.c(1639148017, StateComposableContent(state, 5), composer), composer, 384, 2
                )
            }
        }
    }
}
