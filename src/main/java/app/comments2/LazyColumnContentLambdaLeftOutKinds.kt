/*
 * Holds two behaviours in one class, chosen by kind, with ten untyped slots whose meaning depends
 * on that kind. Kind 1 requests a share link for a song and then launches a task that dismisses
 * the share sheets. Kind 2 fills a lazy list with either toggle and action sections or a form.
 * Each secondary constructor fixes its kind and places its arguments in the slots, and invoke
 * casts them back, so the constructors' argument order and invoke's casts must change together.
 */
package app.comments2

// Kinds 1 and 2 of LazyColumnContentLambda (and their constructors) as they stood in the first commit. No code
// builds them, and they name classes that exist nowhere (share.ShareViewModel, sharing.ShareLinkHandler,
// share.DismissShareSheetsTask, songs.SongItem; create.CreateUiState, CreateScreenCallbacks, CreateToggleSection,
// CreateActionsSection, forms.CreateFormContent), so this file stays out of the build. Sharing a song is done by
// app/clip/PlayerScreen.kt, the create form by app/ui/create.

import H0.k2_2
import L0.e0_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import c1.h_2
import create.CreateActionsSection
import create.CreateScreenCallbacks
import create.CreateToggleSection
import create.CreateUiState
import forms.CreateFormContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import share.DismissShareSheetsTask
import share.ShareViewModel
import sharing.ShareLinkHandler
import songs.SongItem
import x1.h0_2

/**
 * The slot names carry no meaning of their own. For kind 1, label holds the Context and flag the
 * visibility state; for kind 2, label holds firstFlag and flag the focus manager.
 */
private class LazyColumnContentLambdaLeftOut(
    private val kind: Int, private val model: Any?, private val target: Any?, private val owner: Any?, private val extra: Any?,
    private val scope: Any?, private val sheet: Any?, private val label: Any?, private val handle: Any?, private val flag: Any?,
) {
    /**
     * Kind 1 fills the slots as follows: model is the song, target the view model, owner the
     * clipboard, extra the share-sheet state, scope the coroutine scope, sheet the sheet state,
     * label the context, handle onDismiss, and flag the visibility state.
     */
    constructor(
        song: SongItem,
        shareViewModel: ShareViewModel,
        coroutineScope: CoroutineScope,
        context: Context,
        clipboard: h0_2,
        sheetState: k2_2,
        shareSheetState: k2_2,
        onDismiss: () -> Unit,
        isSheetVisible: MutableState<Boolean>,
    ) : this(1, song, shareViewModel, clipboard, shareSheetState, coroutineScope, sheetState, context, onDismiss, isSheetVisible)

    /**
     * Kind 2 puts secondFlag in owner and firstFlag in label, formState in extra, the three lists
     * in scope, sheet and handle, and the focus manager in flag.
     */
    constructor(
        state: CreateUiState?,
        callbacks: CreateScreenCallbacks,
        firstFlag: Boolean?,
        secondFlag: Boolean?,
        formState: e0_2,
        firstList: List<*>,
        secondList: List<*>,
        thirdList: List<*>,
        focusManager: h_2,
    ) : this(2, state, callbacks, secondFlag, formState, firstList, secondList, firstFlag, thirdList, focusManager)

    @Suppress("UNCHECKED_CAST")
    fun invoke(value: Any?) {
        // value is a platform string for kind 1 and a LazyListScope for kind 2. Any kind other
        // than 1 takes the second branch.
        when (kind) {
            1 -> {
                val platform = value as String
                val songId = (model as SongItem).id
                // An empty song id makes the call do nothing: no link request and no sheet
                // dismissal.
                if (songId.isNotEmpty()) {
                    // Choosing copy-link requests a link with no platform, while any other string
                    // is sent as given. ShareLinkHandler still receives the raw platform string,
                    // copy-link included.
                    val sharePlatform = if (platform != "copy-link") platform else null
                    val coroutineScope = scope as CoroutineScope
                    val shareViewModel = target as ShareViewModel
                    val context = label as Context
                    val clipboard = owner as h0_2
                    val onLinkGenerated = ShareLinkHandler(platform, context, coroutineScope, clipboard, shareViewModel)
                    shareViewModel.generateShareLink(songId, sharePlatform, onLinkGenerated)
                    val sheetState = sheet as k2_2
                    val isSheetVisible = flag as MutableState<Boolean>
                    val shareSheetState = extra as k2_2
                    val onDismiss = handle as () -> Unit
                    // Dismissal is launched as soon as generateShareLink returns, without waiting
                    // for onLinkGenerated to be called.
                    coroutineScope.launch(
                        block = DismissShareSheetsTask(sheetState, shareSheetState, onDismiss, isSheetVisible)
                    )
                }
            }
            else -> {
                val listScope = value as LazyListScope
                val state = model as CreateUiState?
                val callbacks = target as CreateScreenCallbacks
                // While state is loading, the list gets three items: a toggle section with
                // firstFlag, one with secondFlag, and the actions section. Otherwise, a null state
                // included, a single item holds the whole form.
                if (state != null && state.loading) {
                    val firstFlag = label as Boolean?
                    listScope.item { CreateToggleSection(state, callbacks, firstFlag) }
                    val secondFlag = owner as Boolean?
                    listScope.item { CreateToggleSection(state, callbacks, secondFlag) }
                    listScope.item { CreateActionsSection(state, callbacks) }
                } else {
                    val thirdList = handle as List<*>
                    val focusManager = flag as h_2
                    val formState = extra as e0_2
                    val firstList = scope as List<*>
                    val secondList = sheet as List<*>
                    listScope.item {
                        CreateFormContent(state, callbacks, formState, firstList, secondList, thirdList, focusManager)
                    }
                }
            }
        }
    }
}
