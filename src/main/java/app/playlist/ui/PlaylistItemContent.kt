/*
 * Renders one lazy-list row in one of two layouts chosen by type: a song row with a divider, or a
 * playlist block with its name, clip row and divider. invoke first folds the scope and index
 * change flags into a dirty mask and skips the body when both read as unchanged while the composer
 * is skipping. Otherwise it opens replace groups, keeps click and update lambdas in remembered
 * slots keyed on the item, view model and callbacks, emits the UI, and closes every group it
 * opened.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.playlist.ui

import layout.g
import layout.k
import app.model.image_medium_url

import androidx.compose.foundation.layout.Arrangement
import layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.materializeModifier
import node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.actions.SongActionTask
import app.actions.SongUpdateTask
import app.clips.ClipRow
import app.comments2.CommentActionLambda
import app.compose.Hashing
import app.discover.DiscoverViewModel
import app.model.SongList
import app.player.PlayerUi
import app.theme2.AppColors
import app.theme2.AppTypography
import app.theme2.ThemeDefaults
import app.ui.compose.ButtonComponent
import app.ui.compose.MaterialText
import com.google.android.gms.internal.measurement.C1_2
import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist

/**
 * The constructor fields are loosely typed and cast inside invoke. Type 0 needs SongList items, a
 * SearchViewModel and a MutableState payload. Any other type needs LocalDiscoverFeedPlaylist
 * items, a DiscoverViewModel and a Function1 payload. A mismatch throws ClassCastException.
 */
class PlaylistItemContent(
    val items: List<*>,
    val viewModel: ViewModel,
    val callback: Function1<*, *>,
    val payload: Any?,
    val type: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (type) {
            0 -> {
                // If neither bit 2 nor 4 of changed is set, composer.changed(scope) decides and
                // adds 4 for changed or 2 for same. The index slot works the same way, with 32 or
                // 16.
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skips only when the masked bits equal 146: scope and index unchanged (2 and 16),
                // bit 128 set and bit 1 clear. With changed = 0 and nothing changed, dirty is 18,
                // and 18 and 147 is 18, so the body still runs.
                if ((dirty and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val song = items[index] as SongList
                    composer.startReplaceGroup(-1009270321)
                    val imageUrl = song.image_medium_url
                    var title: String? = null
                    val songTitle = song.title
                    if (songTitle != null && songTitle.length > 0) {
                        title = songTitle
                    }
                    composer.startReplaceGroup(-863836530)
                    // A null or empty song title falls back to the C1_2.s result, so displayTitle
                    // is never null.
                    val displayTitle = title ?: C1_2.s(composer, 2131887006)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-863815920)
                    val searchViewModel = viewModel as SearchViewModel
                    // The checks are joined with or rather than ||, so both run on every
                    // composition and the composer's change-tracking order stays fixed. The task
                    // is rebuilt only when the view model or song instance changes, or when the
                    // slot is still empty.
                    val actionInvalid = composer.changedInstance(searchViewModel) or composer.changedInstance(song)
                    var songActionValue = composer.rememberedValue()
                    if (actionInvalid || songActionValue === Composer.Empty) {
                        songActionValue = SongActionTask(2, searchViewModel, song)
                        composer.updateRememberedValue(songActionValue)
                    }
                    val songAction = songActionValue as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-863807602)
                    val updateInvalid = composer.changedInstance(searchViewModel) or composer.changedInstance(song)
                    var songUpdateValue = composer.rememberedValue()
                    if (updateInvalid || songUpdateValue === Composer.Empty) {
                        // Only the view model and song are checked here, so the remembered task
                        // keeps the payload state it was built with until one of them changes.
                        songUpdateValue = SongUpdateTask(1, searchViewModel, song, payload as MutableState<*>)
                        composer.updateRememberedValue(songUpdateValue)
                    }
                    val songUpdate = songUpdateValue as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-863796681)
                    val callback = this.callback
                    val callbackInvalid = composer.changed(callback) or composer.changedInstance(song)
                    var callbackActionValue = composer.rememberedValue()
                    if (callbackInvalid || callbackActionValue === Composer.Empty) {
                        // This task wraps callback rather than the view model, so it is keyed on
                        // callback equality and the song instance.
                        callbackActionValue = SongActionTask(3, callback, song)
                        composer.updateRememberedValue(callbackActionValue)
                    }
                    val callbackAction = callbackActionValue as Function0<*>
                    composer.endReplaceGroup()
                    val playCount = song.playCount
                    val likeCount = song.likeCount
                    val handle = song.handle
                    // The three cached tasks are passed in the order action, update, callback,
                    // after the song's image URL, resolved title, tags, counts, handle and
                    // visibility.
                    PlayerUi.SongItem(null, 0L, 0L, imageUrl, displayTitle, song.tags, null, playCount, likeCount, handle, song.isPublic, songAction, songUpdate, callbackAction, true, composer, 0, 24576, 71)
                    composer.startReplaceGroup(-2079281647)
                    val colors = composer.consume(ThemeDefaults.localDpSmall) as AppColors
                    composer.endReplaceGroup()
                    // The divider colour comes from the AppColors read in the group just above.
                    // The next endReplaceGroup closes the group opened after the song cast.
                    ButtonComponent.Divider(null, 1.0f, colors.dividerColor, composer, 48, 1)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                // Same dirty-mask computation and skip test as the song branch.
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val playlist = items[index] as LocalDiscoverFeedPlaylist
                    // Both groups open before the clip check and close after it. An empty
                    // playlistClips list therefore emits nothing but keeps the group structure
                    // balanced.
                    composer.startReplaceGroup(-148055868)
                    composer.startReplaceGroup(-1251701985)
                    if (!playlist.playlistClips.isEmpty()) {
                        val modifier = Modifier
                        val fullWidth = modifier.fillMaxWidth(1.0f)
                        val horizontalPadding = 16.dp
                        // The padding is 16 dp start, 8 dp top, 16 dp end and 16 dp bottom.
                        val padded = fullWidth.padding(horizontalPadding, 8.dp, horizontalPadding, horizontalPadding)
                        val alignment = Alignment.k
                        val measurePolicy = columnMeasurePolicy(Arrangement.g, alignment, composer, 54)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materializeModifier(padded)
                        val factory = ComposeUiNode.Constructor
                        // Column layout node emitted inline
                        composer.startReusableNode()
                        // On first composition the node is created; on recomposition the existing
                        // node is reused. In both cases the policy, locals and modifier are then
                        // reapplied through Updater.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The composite key hash is written only when inserting or when the
                        // remembered value differs from the current hash.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            Hashing.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        val name = playlist.name
                        composer.startReplaceGroup(1997692114)
                        val typography = composer.consume(ThemeDefaults.localDpMedium) as AppTypography
                        composer.endReplaceGroup()
                        MaterialText.Text(name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.introCopy, composer, 0, 0, 65534)
                        // endNode closes the column, so the playlist name is its only child; the
                        // clip row and divider that follow are placed outside it.
                        composer.endNode()
                        composer.startReplaceGroup(-1251636217)
                        val playlistChanged = composer.changedInstance(playlist)
                        val discoverViewModel = viewModel as DiscoverViewModel
                        // As in the song branch, or makes all four checks run every time. The clip
                        // lambda is rebuilt when the playlist, view model, callback or payload
                        // changes.
                        val viewModelChanged = playlistChanged or composer.changedInstance(discoverViewModel)
                        val callback = this.callback
                        val callbackChanged = viewModelChanged or composer.changed(callback)
                        val payloadCallback = payload as Function1<*, *>
                        val invalid = callbackChanged or composer.changed(payloadCallback)
                        var clipActionValue = composer.rememberedValue()
                        if (invalid || clipActionValue === Composer.Empty) {
                            val clipAction = CommentActionLambda(1, playlist, discoverViewModel, callback, payloadCallback)
                            composer.updateRememberedValue(clipAction)
                            clipActionValue = clipAction
                        }
                        val content = clipActionValue as Function1<*, *>
                        composer.endReplaceGroup()
                        // The clip row receives only the cached lambda. The divider after it has
                        // 20 dp of vertical padding.
                        ClipRow.Content(null, null, null, null, null, null, false, content, composer, 0, 255)
                        ButtonComponent.Divider(Modifier.padding(vertical = 20.dp), 1.0f, 0L, composer, 54, 4)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
