/*
 * Builds the lazy list for one clip by adding items in a fixed order, five of them only when
 * holder.isOwner(clip) is true, so a non-owner sees four items and an owner sees nine. Each item
 * wraps a content object built from the fields it needs. The first item hands clip, holder, scope,
 * repository and loadingState to FeedItemContent kind 0 in exactly the positions that kind casts
 * them to.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.clip

import actions.ClipItemLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import composelambdas.ComposableBlock
import app.ui.compose.ConnectivityChecker
import kotlinx.coroutines.CoroutineScope as ContextScope
import app.model.LocalClipData

class FeedLazyContent(
    val playerHolder: PlayerHolder,
    val post: LocalClipData,
    val scope: ContextScope,
    val repository: ConnectivityChecker,
    val loadingState: MutableState<*>,
    val errorState: MutableState<*>,
    val refreshState: MutableState<*>,
    val onRetry: Function1<*, *>,
    val onLike: MutableState<*>,
    val onShare: MutableState<*>
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val listScope = o as LazyListScope
        val clip = post
        val holder = playerHolder
        // Owner-only items sit at positions one, three, six, eight and nine. Because no item keys
        // are given, the positions of the always-present items shift when ownership changes.
        val isOwner = holder.isOwner(clip)
        if (isOwner) {
            listScope.item(content = ComposableBlock(
                true,
                1208285553,
                FeedItemContent(clip, holder, scope, repository, loadingState, 0)
            ))
        }

        // ScopedItemContent appears three times in this list, with kinds 0, 1 and 2, each paired
        // with a different state object.
        listScope.item(content = ComposableBlock(
            true,
            171916694,
            ScopedItemContent(scope, repository, errorState, 0)
        ))
        if (holder.isOwner(clip)) {
            listScope.item(content = ComposableBlock(
                true,
                -739974552,
                StateItemContent(refreshState, 1)
            ))
        }

        // The details item receives onRetry together with the clip.
        listScope.item(content = ComposableBlock(
            true,
            -258035379,
            ClipDetailsItem(scope, repository, onRetry, clip)
        ))
        listScope.item(content = ComposableBlock(
            true,
            -239608626,
            ScopedItemContent(scope, repository, onLike, 1)
        ))
        if (holder.isOwner(clip)) {
            listScope.item(content = ComposableBlock(
                true,
                -721547799,
                ClipItemLambda(4, clip, holder)
            ))
        }

        // PlayerItemContent is added twice: kind 0 for every user and kind 1 only for owners.
        listScope.item(content = ComposableBlock(
            true,
            -221181873,
            PlayerItemContent(holder, scope, repository, 0)
        ))
        if (holder.isOwner(clip)) {
            listScope.item(content = ComposableBlock(
                true,
                -703121046,
                ScopedItemContent(scope, repository, onShare, 2)
            ))
        }

        if (holder.isOwner(clip)) {
            listScope.item(content = ComposableBlock(
                true,
                -684694293,
                PlayerItemContent(holder, scope, repository, 1)
            ))
        }

        return Unit
    }
}
