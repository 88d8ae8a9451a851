package create

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.generation.BlinkToggleCoroutine
import app.generation.CreateScreenButtonComposables
import app.generation.CreateScreenComposables
import app.generation.CreateScreenViewModel
import app.generation.FlowCollectCoroutine
import app.generation.ParsePromptCoroutine
import app.generation.VoidActionHandler
import app.util.ParcelAndComposeUtils
import com.calvazo.android.R
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

// The create screen's callbacks, effects and dialog parts (ParcelAndComposeUtils.GenerationResultContent,
// ClosableToggleSection, LabeledCheckbox). Trailing continuation arguments are unused.

/** Hides the keyboard, then closes the screen. */
class CloseAction(private val kind: Int, private val keyboardController: SoftwareKeyboardController?, private val onClose: () -> Unit) : () -> Unit {
    /**
     * The keyboard is hidden before closing so it does not stay up over the next screen. A null
     * controller skips the hide.
     */
    override fun invoke() {
        keyboardController?.hide()
        onClose()
    }
}

/** Dismissals of the create screen's dialogs; 0 is the create button. */
class ViewModelAction(private val viewModel: CreateScreenViewModel?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kinds above 4, and negative kinds, fall through to the internal-error dismissal.
        when (kind) {
            // VoidActionHandler gets the same view model and kind 0.
            0 -> VoidActionHandler(viewModel, 0)()
            1 -> viewModel?.clearErrors()
            // Kinds 2 and 3 behave the same.
            2, 3 -> viewModel?.clearDialogs()
            4 -> viewModel?.resetState()
            else -> viewModel?.dismissInternalErrorDialog()
        }
    }
}

/** A started song hands its flag to [onGenerationResponse]; the other event opens the upsell (FlowCollectCoroutine). */
fun GenerationResponseEffect(viewModel: CreateScreenViewModel?, onGenerationResponse: (Any?) -> Unit, onUpsellClicked: () -> Unit,
                             completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { FlowCollectCoroutine(viewModel, onGenerationResponse, onUpsellClicked) }

/** Fills the form from the prompt the screen was opened with. */
fun SongIdEffect(viewModel: CreateScreenViewModel?, songId: String?, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { ParsePromptCoroutine(viewModel, songId) }

/**
 * Hides the keyboard once, when the effect starts. A null controller does nothing.
 */
fun KeyboardEffect(keyboardController: SoftwareKeyboardController?, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { keyboardController?.hide() }

/** Cycles the description field's hint. */
fun PlaceholderEffect(placeholderState: MutableIntState, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { BlinkToggleCoroutine(placeholderState) }

/** Recomposes ClosableToggleSection with the same arguments. */
class ToggleSectionRestart(private val onClose: () -> Unit, private val customChecked: Boolean, private val onToggle: (Any?) -> Unit,
                           private val remaining: Int, private val withoutPlan: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * OR-ing 1 into changed sets the force bit, so ClosableToggleSection runs again even when no
     * argument has changed.
     */
    override fun invoke(composer: Composer, force: Int) =
        ParcelAndComposeUtils.ClosableToggleSection(onClose, customChecked, onToggle, remaining, withoutPlan, composer, changed or 1)
}

/** Recomposes LabeledCheckbox with the same arguments. */
class CheckboxRestart(private val modifier: Modifier?, private val label: String, private val checked: Boolean,
                      private val onCheckedChange: (Any?) -> Unit, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * OR-ing 1 into changed sets the force bit, so LabeledCheckbox runs again even when no
     * argument has changed.
     */
    override fun invoke(composer: Composer, force: Int) =
        ParcelAndComposeUtils.LabeledCheckbox(modifier, label, checked, onCheckedChange, composer, changed or 1)
}

/**
 * The upgrade offers: kind 2 the V4 sheet, 0 the V4-limit sheet (both sheet contents); the
 * two-argument form is the no-credits dialog's upgrade button.
 */
class UpsellContent(private val viewModel: CreateScreenViewModel?, private val onUpsell: () -> Unit, private val kind: Int) :
    Lambda<Unit>(if (kind == 1) 2 else 3), (ColumnScope, Composer, Int) -> Unit, (Composer, Int) -> Unit {
    /**
     * Kind 1 gives Lambda arity 2, the button form. Any other kind gives arity 3, the sheet form.
     */
    constructor(onUpsell: () -> Unit, viewModel: CreateScreenViewModel?) : this(viewModel, onUpsell, 1)

    /**
     * Kind 2 shows V4Promotion; every other kind shows V4LimitNotice. Dialogs are cleared before
     * onUpsell, so the sheet is gone before the upsell opens.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = compose(composer) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            (if (kind == 2) CreateScreenComposables.V4Promotion else CreateScreenComposables.V4LimitNotice)()
            Button(onClick = { viewModel?.clearDialogs(); onUpsell() }, content = CreateScreenButtonComposables.ActionButtonText)
        }
    }

    /**
     * The state is reset before onUpsell, so the no-credits dialog closes before the upsell opens.
     */
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        TextButton(onClick = { viewModel?.resetState(); onUpsell() }, content = CreateScreenButtonComposables.ActionButtonText)
    }
}

/**
 * Kind 0: the no-credits dialog's close button, 1: the error dialog's OK button, 2: the too-many-songs sheet.
 * The Lambda arity tells the composable-lambda runtime which of the two forms an instance is.
 */
class ViewModelContent(private val viewModel: CreateScreenViewModel?, private val kind: Int) :
    Lambda<Unit>(if (kind == 2) 3 else 2), (ColumnScope, Composer, Int) -> Unit, (Composer, Int) -> Unit {
    /**
     * This is kind 2, the too-many-songs sheet. Its OK button clears errors.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = compose(composer) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.create_too_many_jobs))
            Button(onClick = { viewModel?.clearErrors() }, content = CreateScreenButtonComposables.OkButtonText)
        }
    }

    /**
     * Kind 0 resets the state. Every other kind dismisses the internal error dialog.
     */
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        if (kind == 0) TextButton(onClick = { viewModel?.resetState() }) { CreateScreenComposables.CloseButton() }
        else TextButton(onClick = { viewModel?.dismissInternalErrorDialog() }, content = CreateScreenButtonComposables.OkButtonText)
    }
}

/**
 * Runs the content on the caller's composer with changed 0.
 */
@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, ui: @Composable () -> Unit) = (ui as (Composer, Int) -> Unit)(composer, 0)
