package app.clip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.share.SharePlatform
import app.theme2.AppTheme
import coil3.compose.AsyncImage
import app.comments.CommentScreens
import app.playlist.AddToPlaylistSheet
import constants.ReactionType
import kotlinx.coroutines.launch

/** The share targets of the share sheet, in the order shown. */
val sharePlatforms = listOf(
    SharePlatform(null, "messages", "Messages", "Share by text message", 0, null),
    SharePlatform("com.twitter.android", "x", "X", "Share on X", 0, null),
    SharePlatform(null, "email", "Email", "Share by email", 0, null),
    SharePlatform("com.facebook.katana", "facebook", "Facebook", "Share on Facebook", 0, null),
    SharePlatform("com.whatsapp", "whatsapp", "WhatsApp", "Share on WhatsApp", 0, null),
    SharePlatform(null, "copy-link", "Copy link", "Copy the link", 0, null),
    SharePlatform(null, "more", "More", "More ways to share", 0, null),
)

/**
 * The full-screen player: the playing song's cover, title and artist, its progress (seekable),
 * play/pause and next, like and dislike, share, and a menu to rename, make public or private,
 * upsample, send feedback or delete (the last four for the user's own songs).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerScreen(viewModel: SongDetailViewModel = hiltViewModel(), onBack: () -> Unit, onUserClicked: (String) -> Unit) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val player = viewModel.mediaManager.state.collectAsStateWithLifecycle().value
    val song = uiState.songList.getOrNull(uiState.currentSongIndex) ?: return
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val shareSheet = rememberModalBottomSheetState()
    val sharing = remember { mutableStateOf(false) }
    var menu by remember { mutableStateOf(false) }
    var dialog by remember { mutableStateOf<String?>(null) }
    var sheet by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(uiState.snackBarMessage) {
        if (uiState.snackBarMessage.isNotEmpty()) {
            snackbar.showSnackbar(uiState.snackBarMessage)
            viewModel.updateMessage("")
        }
    }
    Scaffold(
        containerColor = AppTheme.colors.background,
        snackbarHost = { SnackbarHost(snackbar) },
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") } },
                actions = {
                    Box {
                        IconButton(onClick = { menu = true }) { Icon(Icons.Filled.MoreVert, contentDescription = "More") }
                        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                            if (viewModel.isOwnSong(song)) {
                                DropdownMenuItem(text = { Text("Rename") }, onClick = { menu = false; dialog = "rename" })
                                DropdownMenuItem(text = { Text(if (song.isPublic) "Make private" else "Make public") },
                                    onClick = { menu = false; ClipActions(viewModel, song, 2).invoke() })
                                DropdownMenuItem(text = { Text("Upsample") }, onClick = { menu = false; viewModel.upsample(song) })
                                DropdownMenuItem(text = { Text("Delete") }, onClick = { menu = false; viewModel.trash(song) })
                            }
                            DropdownMenuItem(text = { Text("Send feedback") }, onClick = { menu = false; dialog = "feedback" })
                            DropdownMenuItem(text = { Text("Add to playlist") }, onClick = { menu = false; sheet = "playlist" })
                            DropdownMenuItem(text = { Text("Comments") }, onClick = { menu = false; sheet = "comments" })
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            AsyncImage(model = song.albumImageUrl, contentDescription = song.nowPlayingTitle,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(12.dp)),
                placeholder = ColorPainter(AppTheme.colors.placeholder), contentScale = ContentScale.Crop)
            Text(song.nowPlayingTitle ?: "", modifier = Modifier.padding(top = 16.dp), color = AppTheme.colors.textPrimary, style = AppTheme.typography.headline)
            Text(song.artistName ?: song.handle ?: "", modifier = Modifier.clickable { song.handle?.let(onUserClicked) },
                color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            val duration = if (player.percentageComplete > 0f) (player.playTimeStamp / player.percentageComplete).toLong() else 0L
            Slider(value = uiState.progress.coerceIn(0f, 1f), onValueChange = { viewModel.mediaManager.seekTo((it * duration).toLong()) },
                modifier = Modifier.fillMaxWidth())
            Text(uiState.timestamp, color = AppTheme.colors.textSecondary)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = ClipActions(viewModel, song, 0)) {
                    Icon(Icons.Filled.ThumbDown, contentDescription = "Dislike",
                        tint = if (song.reaction == ReactionType.DISLIKE) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary)
                }
                IconButton(onClick = ClipActions(viewModel, song, 1)) {
                    Icon(Icons.Filled.ThumbUp, contentDescription = "Like",
                        tint = if (song.reaction == ReactionType.LIKE) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary)
                }
                IconButton(onClick = { viewModel.mediaManager.setPlayWhenReady(!uiState.isPlaying) }) {
                    Icon(if (uiState.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = if (uiState.isPlaying) "Pause" else "Play")
                }
                IconButton(onClick = { viewModel.mediaManager.skipToNextClip() }) { Icon(Icons.Filled.SkipNext, contentDescription = "Next") }
                IconButton(onClick = { scope.launch { shareSheet.show() } }) { Icon(Icons.Filled.Share, contentDescription = "Share") }
            }
        }
    }
    if (shareSheet.isVisible || shareSheet.targetValue != androidx.compose.material3.SheetValue.Hidden) {
        ModalBottomSheet(onDismissRequest = { scope.launch { shareSheet.hide() } }, sheetState = shareSheet) {
            sharePlatforms.forEach { platform ->
                Text(platform.label, modifier = Modifier.fillMaxWidth().clickable(enabled = !sharing.value) {
                    sharing.value = true
                    scope.launch { ShareLinkContinuation(viewModel, song.clipId, platform.platformCode, context, scope, clipboard, shareSheet, sharing) }
                }.padding(16.dp), color = AppTheme.colors.textPrimary)
            }
        }
    }
    if (sheet == "playlist") AddToPlaylistSheet(song.clipId) { sheet = null }
    if (sheet == "comments") CommentScreens.Sheet(song.clipId, { sheet = null }, onUserClicked)
    dialog?.let { kind ->
        var text by remember(kind) { mutableStateOf(if (kind == "rename") song.nowPlayingTitle ?: "" else "") }
        AlertDialog(
            onDismissRequest = { dialog = null },
            title = { Text(if (kind == "rename") "Rename song" else "Send feedback") },
            text = { TextField(value = text, onValueChange = { text = it }) },
            confirmButton = {
                TextButton(onClick = {
                    if (kind == "rename") viewModel.rename(song, text) else viewModel.sendFeedback(song, text)
                    dialog = null
                }) { Text(if (kind == "rename") "Save" else "Send") }
            },
            dismissButton = { TextButton(onClick = { dialog = null }) { Text("Cancel") } },
        )
    }
}
