/*
 * Supplies the content of each page in the create flow's pager, as a callable object taking the
 * pager scope and page index. Page 0 shows generation results, page 1 the camera and page 2 the
 * recorder, each with its own Hilt view model; any other index draws nothing. Each constructor
 * callback is wrapped in a lambda remembered with that callback as its key, so the wrapper is
 * rebuilt only when the callback changes.
 */
package app.ui.create

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.camera.DoubleBits
import app.capture.CameraViewModel
import app.generation.CreateScreenViewModel
import app.player.ui.SelectLambda
import app.playlist.ClickLambda
import recording.RecordViewModel
import app.util.ParcelAndComposeUtils
import app.util.RecordScreenContent

class CreatePagerContent(
    private val onSelect: () -> Unit,
    private val onNext: () -> Unit,
    private val onClose: () -> Unit,
    private val title: String?,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        when (page) {
            0 -> {
                val viewModel: CreateScreenViewModel = hiltViewModel()
                // title is passed on as songId, onNext drives the close action and onClose drives
                // the upsell action.
                ParcelAndComposeUtils.GenerationResultContent(
                    viewModel = viewModel,
                    onGenerationResponse = remember(onSelect) { SelectLambda(onSelect, 2) },
                    onClosePressed = remember(onNext) { ClickLambda(onNext, 4) },
                    onUpsellClicked = remember(onClose) { ClickLambda(onClose, 5) },
                    songId = title,
                    composer = currentComposer, changed = 0,
                )
            }
            1 -> {
                val cameraViewModel: CameraViewModel = hiltViewModel()
                DoubleBits.CameraContent(
                    viewModel = cameraViewModel,
                    onSelect = remember(onSelect) { SelectLambda(onSelect, 3) },
                    onNext = remember(onNext) { ClickLambda(onNext, 6) },
                )
            }
            2 -> {
                val recordViewModel: RecordViewModel = hiltViewModel()
                RecordScreenContent(viewModel = recordViewModel)
            }
        }
    }
}
