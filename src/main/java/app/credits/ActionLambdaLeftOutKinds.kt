package app.credits

// The song-sheet and create-screen members of ActionLambda.kt as they stood in the first commit. No code calls them, so
// this file stays out of the build: they name classes and members that exist nowhere (app.songoptions.SongOptionsViewModel,
// app.model.Song, CreateScreenViewModel.setPrompt); the song sheets and the create form run their own actions.

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager
import app.generation.CreateScreenViewModel
import app.model.Song
import app.songoptions.SongOptionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the song action, then hides the sheet and dismisses it.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun songOptionAction(
  viewModel: SongOptionsViewModel,
  song: Song,
  scope: CoroutineScope,
  sheetState: SheetState,
  onDismiss: () -> Unit,
): () -> Unit =
  {
    viewModel.onSongAction(song.id)
    scope.launch {
      // hide suspends until the sheet animation ends, so onDismiss runs only after the sheet is
      // off screen.
      sheetState.hide()
      // If the scope is cancelled while hide runs, hide throws and onDismiss is skipped.
      onDismiss()
    }
  }

/**
 * Forwards the song click, then hides the sheet and dismisses it.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun songClickAction(
  onSongClick: ((Song) -> Unit)?,
  song: Song,
  scope: CoroutineScope,
  sheetState: SheetState,
  onDismiss: () -> Unit,
): () -> Unit =
  {
    onSongClick?.invoke(song)
    scope.launch {
      // The click is forwarded at once; dismissal waits for hide to finish so the sheet is not
      // removed mid-animation.
      sheetState.hide()
      // The same cancellation rule applies: a cancelled hide leaves onDismiss uncalled, although
      // the click has already been forwarded.
      onDismiss()
    }
  }

/**
 * Builds a random prompt such as "An <mood> <genre> song about <topic>"
 * and hands it to the view model.
 */
fun randomPromptAction(
  moods: List<String>,
  genres: List<String>,
  topics: List<String>,
  viewModel: CreateScreenViewModel?,
  focusManager: FocusManager,
): () -> Unit =
  {
    val mood = moods.random()
    val genre = genres.random()
    val topic = topics.random()
    val article =
      if (mood.firstOrNull()?.let { "aeiou".contains(it.lowercaseChar()) } == true) "An" else "A"
    val prompt = "$article $mood $genre song about $topic"
    viewModel?.setPrompt(prompt)
    focusManager.clearFocus()
  }
