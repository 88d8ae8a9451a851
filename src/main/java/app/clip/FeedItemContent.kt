/*
 * Renders one action row, chosen by kind, through ActionRow.render, with a string resource, an
 * icon resource and a click callback kept in the composition. The untyped fields are cast
 * according to kind, so the caller must pass matching types. Kind 0 expects a LocalClipData, a
 * PlayerHolder, a coroutine scope, a ConnectivityChecker and a MutableState holding a FeedUiState.
 * Kind 1 expects a Function1, an Account, a scope, a ConnectivityChecker and a Function0. Any
 * other kind emits nothing.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.clip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.measurement.StringResources
import composelambdas.ComposableBlocks
import app.ui.compose.ConnectivityChecker
import items.ClipStatusLambda
import items.ItemActionLambda
import kotlinx.coroutines.CoroutineScope as ContextScope
import model.Account
import app.model.LocalClipData
import playeractions.ClipLaunchLambda
import rows.ActionRow

class FeedItemContent(
    val pageState: Any,
    val onAction: Any,
    val scope: Any,
    val stateHolder: Any,
    val itemsState: Any,
    val kind: Int // 0-2: list items, 3: screen content inside the scaffold padding
) : (Any?, Any?, Any?) -> Any? {

    /**
     * o1 is never read; o2 is the Composer and o3 the changed-flags integer that Compose passes
     * in.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // When the flag bits show no changed input and the composer allows skipping, the
                // previous output is kept and nothing below runs.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val desc = StringResources.getString(composer, 2131886864)
                    val pagination = itemsState as MutableState<*>
                    // Comparing with true makes a null isProcessed count as not processed.
                    val isProcessed = (pagination.value as FeedUiState).isProcessed == true
                    val clip = pageState as LocalClipData
                    // For example, status "complete" with isProcessed false or null gives a
                    // disabled row, and any other status gives an enabled one.
                    val enabled = isProcessed || clip.status != "complete"
                    val icon = FeedSingletons.Leading
                    val slot = ComposableBlocks.remember(
                        1025312884,
                        ClipStatusLambda(4, clip, pagination),
                        composer
                    )
                    // This group must be closed by the endReplaceGroup below. The remembered slot
                    // read inside it is positional, so the steps in it must not be reordered or
                    // made conditional.
                    composer.startReplaceGroup(1738405384)
                    val holder = onAction as PlayerHolder
                    val coroutineScope = scope as ContextScope
                    val checker = stateHolder as ConnectivityChecker
                    // Plain or instead of || runs every check, so each input's stored value in the
                    // slot table is updated on every pass. The callback is rebuilt when any of the
                    // four inputs changes.
                    val invalid = composer.changedInstance(holder) or composer.changedInstance(clip) or
                        composer.changedInstance(coroutineScope) or composer.changed(checker)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = ClipLaunchLambda(1, holder, clip, coroutineScope, checker)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    composer.endReplaceGroup()
                    ActionRow.render(
                        null,
                        2131231593,
                        desc,
                        icon,
                        slot,
                        0L,
                        onClick,
                        enabled,
                        composer,
                        27648,
                        33
                    )
                }
                return Unit
            }
            // Kind 1 draws a row with no leading icon or slot, always disabled, whose click
            // callback captures all five fields.
            1 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    StringResources.getString(composer, 2131886944)
                    val desc = StringResources.getString(composer, 2131886866)
                    composer.startReplaceGroup(-231872)
                    val account = onAction as Account
                    val coroutineScope = scope as ContextScope
                    // changed compares by equality and changedInstance by identity; any single
                    // difference rebuilds the callback.
                    val invalid = composer.changed(pageState as Function1<*, *>) or composer.changedInstance(account) or
                        composer.changedInstance(coroutineScope) or composer.changed(stateHolder as ConnectivityChecker) or
                        composer.changed(itemsState as Function0<*>)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = ItemActionLambda(
                            pageState, account, coroutineScope, stateHolder, itemsState, 2
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    composer.endReplaceGroup()
                    ActionRow.render(
                        null,
                        2131231450,
                        desc,
                        null,
                        null,
                        0L,
                        onClick,
                        false,
                        composer,
                        0,
                        185
                    )
                }
                return Unit
            }
        }
        // Reached for any kind other than 0 or 1, including 3, which emits no content.
        return Unit
    }
}
