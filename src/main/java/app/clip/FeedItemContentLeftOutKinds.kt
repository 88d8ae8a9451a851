/*
 * Draws one of two Compose bodies picked by kind: kind 2 a floating button whose click lambda is
 * remembered, and any other kind a screen body that fills its space with the theme background and
 * the given padding. That body shows a centered loading indicator while the history state is
 * loading, and a scrollable list otherwise. The five fields are untyped and are cast in invoke to
 * what each kind reads, so one object serves both bodies. Each startReplaceGroup,
 * startReusableNode and remember step in invoke has a matching end or update that must stay in the
 * same order, or the composer's slot table falls out of step.
 */
package app.clip

// Kinds 2 and 3 of FeedItemContent (and the constructor of kind 3) as they stood in the first
// commit: a floating button over an editor's lists, and a history screen's content. No code builds
// them, and they name classes that exist nowhere (editor.EditorState, EditorSingletons,
// focus.FocusHandle, history.HistoryState, HistoryViewModel, HistoryListContent,
// buttons.FloatingButton, lists.ScrollableList, loading.LoadingIndicator), so this file stays out
// of the build.

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import buttons.FloatingButton
import editor.EditorSingletons
import editor.EditorState
import focus.FocusHandle
import history.HistoryState
import history.HistoryViewModel
import lists.ScrollableList
import loading.LoadingIndicator
import app.theme2.AppColors
import theme.ThemeLocals
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The meaning of each field depends on kind; the secondary constructor fixes kind at 3, so objects
 * it builds always take the else branch of invoke.
 */
private class FeedItemContentLeftOutKinds(val pageState: Any, val onAction: Any, val scope: Any, val stateHolder: Any, val itemsState: Any, val kind: Int) {
    constructor(
        pageState: LazyListState,
        itemsState: MutableState<*>,
        onAction: HistoryViewModel,
        scope: Function1<*, *>,
        stateHolder: Function1<*, *>
    ) : this(pageState, onAction, scope, stateHolder, itemsState, 3)

    /**
     * o2 is the Composer and o3 the changed bits; only the else branch reads o1, as the padding to
     * apply.
     */
    fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            2 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // The body is skipped only when the masked changed bits equal 16 and the composer
                // is skipping: changed 16 skips, while changed 17 gives 17 and is drawn again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(551772127)
                    val invalid = composer.changed(pageState as List<*>) or composer.changed(onAction as List<*>) or
                        composer.changed(scope as List<*>) or composer.changedInstance(stateHolder as EditorState) or
                        composer.changedInstance(itemsState as FocusHandle)
                    // The click lambda is rebuilt only when an input changed or nothing is
                    // remembered yet (Composer.Empty), so across recompositions with the same
                    // inputs the button gets the same lambda instance.
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = ItemActionLambda(
                            pageState, onAction, scope, stateHolder, itemsState, 3
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    composer.endReplaceGroup()
                    FloatingButton.render(
                        null,
                        onClick,
                        0L,
                        EditorSingletons.Icon,
                        composer,
                        3072,
                        5
                    )
                }
                return Unit
            }
            else -> {
                val padding = o1 as PaddingValues
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // When the low bits give no answer about padding, the composer is asked and 4
                // (changed) or 2 (same) is OR-ed in. For example, changed 16 with unchanged
                // padding gives 18, which masks to 18 and skips; changed padding gives 20, which
                // masks to 16 and redraws.
                val changedFlags = if ((changed and 6) == 0)
                    changed or (if (composer.changed(padding)) 4 else 2)
                else changed
                if ((changedFlags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = Modifier
                    composer.startReplaceGroup(-2079281647)
                    val colors = composer.consume(ThemeLocals.LocalAppColors) as AppColors
                    composer.endReplaceGroup()
                    // The background is applied before the padding, so it also fills the padded
                    // margin.
                    val padded = base.background(colors.background, RectangleShape).padding(padding)
                    val fillMax = Modifier.fillMaxSize()
                    val boxModifier = padded.then(fillMax)

                    // Expanded Box: emit the layout node by hand
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash and the composition locals are read before the node starts, so
                    // they describe this call site and not the child.
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A new layout node is created only on first insertion; on later passes the
                    // existing node is reused and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only when it is new or differs from the
                    // remembered one, which avoids a write on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        composer.updateRememberedValue(hash)
                        composer.apply(hash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val boxScope = BoxScopeInstance
                    val historyState = itemsState as MutableState<*>
                    // Each branch has its own replace group, so switching between loading and
                    // loaded swaps the whole branch content.
                    if ((historyState.value as HistoryState).isLoading) {
                        composer.startReplaceGroup(-1422342777)
                        val centered = with(boxScope) { base.align(Alignment.Center) }
                        LoadingIndicator.render(centered.size(56.dp), composer, 0, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1421999545)
                        composer.startReplaceGroup(92680922)
                        val viewModel = onAction as HistoryViewModel
                        val onScope = scope as Function1<*, *>
                        val onState = stateHolder as Function1<*, *>
                        // As with the button's lambda, the list content is rebuilt only when the
                        // history state, view model or either callback changed.
                        val invalid = composer.changed(historyState) or composer.changedInstance(viewModel) or
                            composer.changed(onScope) or composer.changed(onState)
                        var rememberedValue = composer.rememberedValue()
                        if (invalid || rememberedValue === Composer.Empty) {
                            rememberedValue = HistoryListContent(historyState, viewModel, onScope, onState)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val listContent = rememberedValue as Function1<*, *>
                        composer.endReplaceGroup()
                        // The list fills the Box and scrolls with the page's LazyListState, so its
                        // scroll position lives in that state and not in this composable.
                        ScrollableList.render(
                            fillMax,
                            pageState as LazyListState,
                            null,
                            null,
                            null,
                            null,
                            false,
                            listContent,
                            composer,
                            6,
                            252
                        )
                        composer.endReplaceGroup()
                    }
                    // This closes the node opened by startReusableNode; the children emitted
                    // between the two become the Box's content.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
