/*
 * Maps a caseIndex to one no-argument action on CreateScreenViewModel: starting generation,
 * clearing dialogs or errors, resetting state, or starting a lyric fetch. Several indices share
 * the same action.
 */
package app.generation

import androidx.lifecycle.viewModelScope

import kotlin.jvm.internal.Ref

class VoidActionHandler(val owner: CreateScreenViewModel?, val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // compareAndSet(false, true) lets only the call that flips isSubmitting start
                // GenerateSongCoroutine. Further calls while it is true do nothing.
                owner?.let { if (it.isSubmitting.compareAndSet(false, true)) {
                    Nb.B_2.t(it.viewModelScope, null, null, GenerateSongCoroutine(it, null), 3)
                } }
            }
            1 -> { owner!!.onGenerateClicked() }
            2 -> { owner!!.clearDialogs() }
            3 -> { owner!!.clearDialogs() }
            4 -> { owner!!.clearErrors() }
            5 -> { owner!!.resetState() }
            6 -> { owner!!.clearDialogs() }
            7 -> { owner!!.clearErrors() }
            8 -> { owner!!.resetState() }
            9 -> { owner!!.let { viewModel ->
                val lyricsIdRef = Ref.ObjectRef<String?>()
                Nb.B_2.t(viewModel.viewModelScope, null, null, LyricsFetchCoroutine(viewModel, lyricsIdRef, null), 3)
            } }
            10 -> { owner!!.onGenerateClicked() }
            // onGenerateClicked returns before EmitStartedCoroutine is handed to Nb.B_2.t.
            11 -> { owner!!.onGenerateClicked().also { Nb.B_2.t(owner.viewModelScope, null, null, EmitStartedCoroutine(owner, null), 3) } }
            else -> { owner!!.clearDialogs() }
        }
    }
}
