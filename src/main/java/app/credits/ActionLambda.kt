package app.credits

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager
import app.generation.CreateScreenViewModel
import app.model.Song
import app.songoptions.SongOptionsViewModel
import app.util.findActivity
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lambda that handles the purchase logic:
 * 1. Acquires the activity reference for purchase processing.
 * 2. Sets loading state for the ViewModel.
 * 3. Builds purchase parameters if a credit package is selected.
 * 4. Launches the purchase flow and handles success/failure callbacks.
 */
fun ActionLambda(
  uiState: CreditsUiState?,
  viewModel: CreditsViewModel?,
  context: Context,
  errorMessage: String,
  onPurchased: () -> Unit,
): () -> Unit =
  {
    context.findActivity()?.let { activity ->
      viewModel?.setLoading(true)
      // Without a selected package the loading flag set above stays true, because neither purchase
      // callback is ever registered.
      uiState?.selectedCreditPackage?.let { creditPackage ->
        val purchaseParams = PurchaseParams.Builder(activity, creditPackage).build()
        // Only one of the two callbacks runs per purchase attempt, and each ends the loading
        // through the view model.
        Purchases.sharedInstance.purchaseWith(
          purchaseParams,
          onError = { _, _ -> viewModel?.onPurchaseError(errorMessage) },
          onSuccess = { _, _ -> viewModel?.onPurchaseSuccess(onPurchased) },
        )
      }
    }
  }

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
