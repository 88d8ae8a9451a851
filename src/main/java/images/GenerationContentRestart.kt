/*
 * A callable that redraws the create form by calling ParcelAndComposeUtils.GenerationResultContent
 * again with the arguments captured at construction, in Compose's (Composer, Int) restart shape.
 */
package images

import androidx.compose.runtime.Composer
import app.generation.CreateScreenViewModel
import app.util.ParcelAndComposeUtils

/** Recomposes the create form (ParcelAndComposeUtils.GenerationResultContent) with the same arguments. */
class GenerationContentRestart(
    private val viewModel: CreateScreenViewModel?,
    private val onGenerationResponse: (Any?) -> Unit,
    private val onClosePressed: () -> Unit,
    private val onUpsellClicked: () -> Unit,
    private val songId: String?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The stored changed value is passed with bit 0 set, so a stored 6 becomes 7.
     */
    override fun invoke(composer: Composer, force: Int) = ParcelAndComposeUtils.GenerationResultContent(
        viewModel, onGenerationResponse, onClosePressed, onUpsellClicked, songId, composer, changed or 1,
    )
}
