package playeractions

import app.clip.PlayerHolder
import app.model.LocalClipData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The song sheet's upsample row ([kind] 1): hides the sheet, then upsamples the song. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ClipLaunchLambda(
    private val kind: Int,
    private val holder: PlayerHolder,
    private val clip: LocalClipData,
    private val scope: CoroutineScope,
    private val sheet: androidx.compose.material3.SheetState,
) : () -> Unit {
    override fun invoke() {
        // The completion handler also runs if the hide is cancelled, so the upsample starts even
        // then.
        scope.launch { sheet.hide() }.invokeOnCompletion { holder.upsample(clip) }
    }
}
