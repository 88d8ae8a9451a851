/*
 * Routes one UI callback value to CreateScreenViewModel. caseIndex decides whether the value sets
 * lyrics, title, style or description directly, or whether a coroutine is handed to Nb.B_2.t on
 * viewModelScope.
 */
package app.generation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update

class ValueChangeHandler(val owner: CreateScreenViewModel?, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Cases 0, 6, 7 and the default skip a null owner, while cases 1 to 5 use !! and throw
        // NullPointerException instead.
        when (caseIndex) {
            0 -> {
                owner?.let { Nb.B_2.t(it.viewModelScope, null, null, SetSubmittingCoroutine(it, p1 as Boolean, null), 3) }
            }
            1 -> {
                // The Boolean cast runs before owner!!, so a non-Boolean p1 fails first with a
                // ClassCastException.
                val flag = p1 as Boolean
                owner!!.let { Nb.B_2.t(it.viewModelScope, null, null, SetFlagCoroutine(it, flag, null), 3) }
            }
            2 -> {
                val lyrics = p1 as String
                owner!!.let { viewModel ->
                    viewModel.uiState.update { it.copy(lyricsInput = lyrics) }
                }
            }
            // Case 3 and the default both start SelectModelCoroutine and ignore p1; they differ
            // only in how a null owner is handled.
            3 -> {
                owner!!.let { Nb.B_2.t(it.viewModelScope, null, null, SelectModelCoroutine(it, null), 3) }
            }
            4 -> {
                owner!!.setStyle(p1 as String)
            }
            5 -> {
                val title = p1 as String
                owner!!.let { viewModel ->
                    viewModel.uiState.update { it.copy(titleInput = title) }
                }
            }
            6 -> {
                owner?.setDescription(p1 as String)
            }
            7 -> {
                owner?.let { Nb.B_2.t(it.viewModelScope, null, null, SetFlagCoroutine(it, p1 as Boolean, null), 3) }
            }
            else -> {
                owner?.let { Nb.B_2.t(it.viewModelScope, null, null, SelectModelCoroutine(it, null), 3) }
            }
        }
    }
}
