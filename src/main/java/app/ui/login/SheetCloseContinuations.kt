/*
 * Two identical suspend lambdas close a bottom sheet. Each hides it, then sets the shared shown
 * flag to false.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.login

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// LaunchSetVisibleAction's kinds 0 and 1 (a sheet's close): hide the sheet, then its shown flag goes false.

class OauthContinuation(private val sheetState: SheetState, private val visible: MutableState<Boolean>, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide suspends until the sheet has finished hiding, so the flag changes only afterwards.
        sheetState.hide()
        visible.value = false
    }
}

class JwtContinuation(private val sheetState: SheetState, private val visible: MutableState<Boolean>, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The same order as above.
        sheetState.hide()
        visible.value = false
    }
}
