/*
 * Fills a LazyListScope with the create form's items, choosing between two layouts by
 * state.isCustom. The content parts come from app.generation classes built from the state, the
 * view model and a kind number. Edits go back to the view model through ValueChangeHandler. The
 * tag lists and the hint state are fixed at construction, so showing new ones needs a new
 * instance.
 */
package createform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.ScreenLambda
import app.generation.ActionItemContent
import app.generation.CreateScreenViewModel
import app.generation.ItemListContent
import app.generation.SettingsItemContent
import app.generation.UiState
import app.generation.ValueChangeHandler
import app.util.ParcelAndComposeUtils
import com.calvazo.android.R

/**
 * The create form's list. Simple mode: the song description (its hint cycles), three rows of tags
 * that add to it, and the instrumental switch. Custom mode: lyrics, model and style, the style
 * suggestions, and the title.
 */
@Suppress("UNCHECKED_CAST")
class FormContent(
    private val state: UiState?,
    private val viewModel: CreateScreenViewModel?,
    private val lyricsTooLong: Boolean?,
    private val styleTooLong: Boolean?,
    private val placeholderState: MutableIntState,
    private val firstTags: List<String>,
    private val secondTags: List<String>,
    private val thirdTags: List<String>,
    private val focusManager: FocusManager?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With no state or no view model, the list is left empty rather than partly filled.
        val state = state ?: return
        val viewModel = viewModel ?: return
        if (state.isCustom) {
            // Each settings item gets its own too-long flag: kind 0 is paired with the lyrics flag
            // and kind 1 with the style flag.
            scope.item(content = SettingsItemContent(state, viewModel, lyricsTooLong, 0) as @Composable LazyItemScope.() -> Unit)
            scope.item(content = SettingsItemContent(state, viewModel, styleTooLong, 1) as @Composable LazyItemScope.() -> Unit)
            // ScreenLambda adds its items straight into the scope between the settings items and
            // the action item. Item order here is the order on screen.
            ScreenLambda(19, state, viewModel)(scope)
            scope.item(content = ActionItemContent(state, viewModel, 1) as @Composable LazyItemScope.() -> Unit)
            // Returning here keeps the simple-mode items out of the custom layout.
            return
        }
        scope.item {
            Column(horizontalAlignment = Alignment.End) {
                // The hint reads a string resource id from placeholderState. Any write to that
                // state recomposes the placeholder with the next hint.
                OutlinedTextField(
                    value = state.songDescriptionInput,
                    onValueChange = ValueChangeHandler(viewModel, 6),
                    modifier = Modifier.fillMaxWidth().height(160.dp),
                    placeholder = { Text(stringResource(placeholderState.intValue)) },
                )
                // The counter shows the current length against a fixed 3000; for example, a
                // 120-character description reads 120 / 3000.
                Text("${state.songDescriptionInput.length} / 3000", Modifier.padding(top = 4.dp))
            }
        }
        // Adds one lazy item per tag list, in the fixed order first, second, third. An empty list
        // still adds its row, which then holds no chips.
        for (tags in listOf(firstTags, secondTags, thirdTags)) scope.item {
            LazyRow(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each row's tags are copied into a new ArrayList for ItemListContent with kind 1.
                // items(tags.size) asks it for indices 0 until the list's size.
                items(tags.size, itemContent = ItemListContent(ArrayList(tags), state, viewModel, 1) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
        scope.item {
            // LabeledCheckbox is called in compiled form, so it gets the current composer and a
            // changed value of 0, with no modifier.
            ParcelAndComposeUtils.LabeledCheckbox(null, stringResource(R.string.create_instrumental), state.isInstrumental,
                ValueChangeHandler(viewModel, 7), currentComposer, 0)
        }
    }
}
