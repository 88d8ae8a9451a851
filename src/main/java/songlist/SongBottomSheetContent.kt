/*
 * Builds the content of a song options bottom sheet as a ColumnScope composable lambda that the
 * caller hands to its sheet. The lambda lays out a header with a close action, then the song's
 * cover, title and artist, then a divider. It delegates the action list to songSheetItems. The
 * SheetState and CoroutineScope are shared: the close action hides the sheet through them, and
 * both are forwarded to songSheetItems with the callbacks and style states.
 */
package songlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.SongListData
import app.ui.components.UiUtils
import app.ui.util.ContentSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
fun createSongBottomSheetContent(
    viewModel: SongListViewModel,
    song: SongListData,
    callbacks: UiState,
    coroutineScope: CoroutineScope,
    dismissAction: SheetState,
    onClose: () -> Unit,
    onSheetDismiss: (SongListData) -> Unit,
    isExpanded: Boolean,
    onPlay: (SongListData) -> Unit,
    onArtistClick: (SongListData) -> Unit,
    onDelete: (UiState) -> Unit,
    titleStyle: androidx.compose.runtime.MutableState<androidx.compose.ui.text.TextStyle>,
    artistStyle: androidx.compose.runtime.MutableState<androidx.compose.ui.text.TextStyle>,
    coverShape: androidx.compose.runtime.MutableState<androidx.compose.ui.graphics.Shape>,
    actionStyle: androidx.compose.runtime.MutableState<androidx.compose.ui.text.TextStyle>
): @Composable ColumnScope.() -> Unit {
    // Nothing here runs until the sheet invokes the returned lambda in its ColumnScope, so the
    // CompositionLocal reads below happen at that point.
    return {
        // The top status bar inset comes from WindowInsets in pixels and is converted with the
        // current density, so 72px at density 3.0 gives 24dp. The outer Column subtracts this from
        // the screen height, so 800dp minus 24dp caps the sheet at 776dp. The defaultMinSize keeps
        // the sheet at least 128dp when the parent sets no minimum.
        val statusBarHeight = with(LocalDensity.current) {
            WindowInsets.statusBars.getTop(LocalDensity.current).toDp()
        }
        // 限制最大高度，避免遮挡状态栏
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 128.dp)
                .heightIn(max = LocalConfiguration.current.screenHeightDp.dp - statusBarHeight)
        ) {
            // 标题栏与关闭按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
            ) {
                // The header text comes from a fixed string resource, and the 96dp Box lets it
                // share one row with the close action.
                Text(
                    text = stringResource(2131886828),
                    modifier = Modifier.align(Alignment.Center),
                    style = MaterialTheme.typography.titleMedium
                )
                // Closing launches hide on the shared SheetState, and onClose runs from
                // invokeOnCompletion. So onClose fires once the hide job ends, whether the
                // animation finished, failed or was cancelled.
                UiUtils.ShowActionPanel(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(24.dp),
                    iconResId = 2131230941,
                    contentDescription = "Close",
                    onClick = {
                        coroutineScope.launch { dismissAction.hide() }.invokeOnCompletion { onClose() }
                    }
                )
            }

            // 封面和基本信息
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // The cover is centered by the Box's content alignment, and its fixed 72x96dp size
                // is set before the 10dp rounded clip, so the clip follows that box.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    ContentSection(
                        url = song.displayImageUrl,
                        contentDescription = "Song Cover",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .height(96.dp)
                            .width(72.dp)
                            .clip(RoundedCornerShape(10.dp))
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // A null title falls back to a string resource, and longer titles are cut to two
                // lines with an ellipsis.
                Text(
                    text = song.title ?: stringResource(2131887006),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.displaySmall
                )
                Spacer(modifier = Modifier.height(8.dp))

                // 艺术家信息
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onArtistClick(song) },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clickable Row fills the width, so a tap anywhere across it, not only on
                    // the 32dp circular avatar or the name, calls onArtistClick with this song.
                    ContentSection(
                        url = song.artistAvatarUrl,
                        contentDescription = "Artist Avatar",
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The artist name is drawn in the theme's secondary color at 70% alpha.
                    Text(
                        text = song.artistName,
                        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The divider separates the fixed header area from the action list below.
                HorizontalDivider()
            }

            // 操作列表
            LazyColumnContent(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Arguments are positional, so their order must match the parameter list of
                // songSheetItems. The TextStyle states and the (SongListData) -> Unit callbacks
                // share types, so a swap among them would still compile.
                songSheetItems(
                    viewModel,
                    song,
                    isExpanded,
                    callbacks,
                    coroutineScope,
                    dismissAction,
                    onClose,
                    titleStyle,
                    artistStyle,
                    onSheetDismiss,
                    onPlay,
                    coverShape,
                    onArtistClick,
                    actionStyle
                )
            }
        }
    }
}
