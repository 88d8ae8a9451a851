/*
 * Each factory captures the view model, and for lyrics a shared ref, and returns a suspend block
 * that either forwards to one of the view model's coroutine methods or sets one flag in its
 * uiState. Calling a factory runs nothing; work starts only when the returned block is launched.
 */
package app.generation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// The blocks the create screen's handlers launch in the view model's scope; the trailing
// continuation argument is unused.

fun GenerateSongCoroutine(viewModel: CreateScreenViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.generateSongCoroutine() }

fun SelectModelCoroutine(viewModel: CreateScreenViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.selectModelCoroutine() }

/**
 * lyricsIdHolder goes to lyricsFetchCoroutine as the same mutable box, so anything written into it
 * there is seen by every holder of that Ref.
 */
fun LyricsFetchCoroutine(
    viewModel: CreateScreenViewModel,
    lyricsIdHolder: Ref.ObjectRef<String?>,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { viewModel.lyricsFetchCoroutine(lyricsIdHolder) }

/**
 * Forwards to emitStartedCoroutine, with nothing added before or after.
 */
fun EmitStartedCoroutine(viewModel: CreateScreenViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.emitStartedCoroutine() }

/** The custom-mode switch. */
fun SetSubmittingCoroutine(viewModel: CreateScreenViewModel, enabled: Boolean, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.uiState.update { it.copy(isCustom = enabled) } }

/** The instrumental switch. */
fun SetFlagCoroutine(viewModel: CreateScreenViewModel, enabled: Boolean, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.uiState.update { it.copy(isInstrumental = enabled) } }
