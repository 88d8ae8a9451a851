/*
 * Provides Compose building blocks for the app's player and onboarding screens: a labeled icon
 * row, an upgrade dialog body, a full-height media card for audio or video, a playlist row, a
 * theme-mode picker and a list merge helper. MediaCard is the most involved. It draws artwork or a
 * video view underneath, then a transparent tap layer, then MediaCardOverlay, which receives every
 * callback unchanged along with a progress state the card creates. For audio, the card extracts a
 * dominant color from the artwork and uses it to build a bottom gradient. The theme picker reads
 * ThemeViewModel's state flow and writes the choice back through setThemeMode.
 */
package app.onboarding.screens

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.R
import constants.MediaType
import app.compose.ComposableSingletons
import app.prefs.ThemeMode
import app.theme.ThemeViewModel
import app.theme2.AppTheme
import app.theme2.ThemeDefaults
import app.ui.components.ChipButton
import app.ui.settings.ThemeModeButton
import coil.ImageLoader
import coil.compose.AsyncImage
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.absoluteValue

/**
 * A 64dp-tall row that is clickable across its full width. The icon and label on the left share
 * the same tint, and SpaceBetween pushes any trailing content to the far right.
 */
@Composable
fun LabeledButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    displayText: String,
    color: Color = AppTheme.colors.content,
    onClick: () -> Unit,
    content: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = color)
            Text(
                text = displayText,
                modifier = Modifier.padding(16.dp),
                color = color,
                style = AppTheme.typography.label
            )
        }

        // The trailing slot is optional. When it is null, only the icon and label group is laid
        // out, at the start of the row.
        if (content != null) content()
    }
}

/**
 * A fixed 310×410dp card clipped to 8dp corners, with a centered text area above a 64dp button
 * row. The modifier parameter is applied to the bottom button row, not to the outer card.
 */
@Composable
fun UpgradeDialogContent(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    onUpgradeClick: () -> Unit
) {
    val textMeasurer = rememberTextMeasurer()
    val headlineStyle = ThemeDefaults.typography().headline.copy(color = ThemeDefaults.colors().onSurface)
    // The "0" is measured here because drawText inside a Canvas places text by its top-left
    // corner, so its pixel size is needed for centering. The measurement leaves out the color
    // override, and color does not change layout size.
    val layoutResult = textMeasurer.measure("0", ThemeDefaults.typography().headline)
    Box(
        modifier = Modifier
            .width(310.dp)
            .height(410.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeDefaults.colors().surface)
        ) {
            // weight(1f) gives this column all the height left over after the 64dp button row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Draws the counter centered in its square
                Canvas(modifier = Modifier.size(80.dp)) {
                    // Centering works by subtracting the text size from the canvas size and
                    // halving it. For example, an 80dp canvas at density 2 is 160px; text
                    // measuring 40×60px gives a top-left of (60, 50).
                    val topLeft = Offset(
                        (size.width - layoutResult.size.width) / 2f,
                        (size.height - layoutResult.size.height) / 2f
                    )
                    drawText(
                        textMeasurer = textMeasurer,
                        text = "0",
                        topLeft = topLeft,
                        style = headlineStyle
                    )
                }
                // The string resource is formatted with 0 as its single argument.
                Text(
                    text = stringResource(R.string.subscribe_now, 0),
                    modifier = Modifier.padding(vertical = 18.dp),
                    color = ThemeDefaults.colors().onSurface,
                    style = ThemeDefaults.typography().title
                )
                Text(
                    text = stringResource(R.string.get_unlimited_user_code),
                    modifier = Modifier.padding(bottom = 24.dp),
                    color = ThemeDefaults.colors().onSurface,
                    style = ThemeDefaults.typography().body.copy(lineHeight = 24.sp)
                )
            }
            Row(
                modifier = modifier
                    .height(64.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Both button bodies come from shared ComposableSingletons lambdas, so this file
                // only wires up the click handlers.
                Button(onClick = { onCloseClick() }, content = ComposableSingletons.closeButtonContent)
                Button(onClick = { onUpgradeClick() }, content = ComposableSingletons.upgradeButtonContent)
            }
        }
    }
}

@Composable
fun MediaCard(
    modifier: Modifier = Modifier,
    pageIndex: Int? = null,
    pagerState: PagerState? = null,
    mediaType: MediaType,
    player: ExoPlayer? = null,
    title: String?,
    artistHandle: String?,
    imageUrl: String? = null,
    likeCount: Int? = null,
    commentCount: Int? = null,
    onArtistHandleClicked: () -> Unit,
    caption: String?,
    isLiked: Boolean?,
    isSaved: Boolean? = false,
    onLikeClicked: (() -> Unit)?,
    onCommentClicked: (() -> Unit)?,
    isPlaying: Boolean = false,
    duration: String? = "1:23",
    progress: Float,
    lyrics: String?,
    onSeek: ((Float) -> Unit)?,
    onPlayPauseClicked: (() -> Unit)?,
    onShareClicked: (() -> Unit)?,
    onMoreClicked: (() -> Unit)? = {},
    onRemixClicked: (() -> Unit)?,
    onDownloadClicked: (() -> Unit)?,
    onReportClicked: (() -> Unit)?,
    onTap: (() -> Unit)?,
    onDoubleTap: (() -> Unit)?,
    onNextClicked: (() -> Unit)?,
    onPreviousClicked: (() -> Unit)?
) {
    // Because the state is keyed on progress, every new progress value from the caller creates a
    // fresh state seeded with that value. The overlay receives this state rather than the raw
    // float.
    val progressState = remember(progress) { mutableFloatStateOf(progress) }
    // This stays null until color extraction finishes for audio cards. While it is null, the
    // bottom gradient is hidden.
    val backdropColor = remember { mutableStateOf<Color?>(null) }
    val context = LocalContext.current
    // The background comes before clip in the modifier chain. As a result, the dark gray fills the
    // full rectangle, while the children are clipped to the 36dp rounded shape.
    Box(
        modifier = Modifier
            .fillMaxHeight(0.99f)
            .padding(horizontal = 4.dp)
            .background(Color.DarkGray)
            .clip(RoundedCornerShape(36.dp))
    ) {
        when (mediaType) {
            MediaType.AUDIO -> {
                // This state and backdropColor are set together from the same extracted color.
                // gradientColor builds the brush, and backdropColor drives visibility.
                val gradientColor = remember { mutableStateOf<Color?>(null) }
                // The loader is remembered, so recompositions reuse a single ImageLoader instead
                // of building a new one each time.
                val imageLoader = remember { ImageLoader.Builder(context).build() }
                // Keyed on imageUrl, so the dominant color is extracted again each time the
                // artwork URL changes.
                LaunchedEffect(imageUrl) {
                    val color = extractDominantColor(context, imageUrl, imageLoader)
                    gradientColor.value = color
                    backdropColor.value = color
                }
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(),
                    placeholder = ColorPainter(Color.White),
                    contentScale = ContentScale.Crop
                )
                // Darkens the top fifth of the card with a gradient from translucent black to
                // fully transparent.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.2f)
                        .align(Alignment.TopCenter)
                        .background(
                            Brush.verticalGradient(listOf(Color(0x77000000), Color(0x00000000)))
                        )
                )
                val gradient = gradientColor.value
                // Until a color exists the brush is transparent at both stops, so it draws
                // nothing.
                val bottomBrush = if (gradient != null) {
                    // The stops run from transparent at the top, through the color at 0.99 alpha
                    // in the middle, to the opaque color at the bottom of the lower half.
                    Brush.verticalGradient(
                        listOf(Color.Transparent, gradient.copy(alpha = 0.99f), gradient)
                    )
                } else {
                    Brush.verticalGradient(listOf(Color.Transparent, Color.Transparent))
                }
                // Shown once backdropColor is set, using AnimatedVisibility's default enter
                // transition. The same brush is applied to this container and to the inner box, so
                // both paint the gradient.
                AnimatedVisibility(
                    visible = backdropColor.value != null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.5f)
                        .background(bottomBrush)
                        .align(Alignment.BottomCenter)
                ) {
                    Box(modifier = Modifier.fillMaxSize().background(bottomBrush))
                }
            }
            MediaType.VIDEO -> {
                // The factory runs when the view is created and assigns the given ExoPlayer to the
                // PlayerView at that point. A null player leaves the view without a player.
                AndroidView(
                    factory = { PlayerView(it).apply { this.player = player } },
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(32.dp))
                )
            }
        }
        // A transparent full-height layer that sits above the media but below the overlay. Taps
        // outside the overlay's controls therefore land here. Because onDoubleTap is supplied,
        // detectTapGestures waits out the double-tap window before reporting a single tap.
        Box(
            modifier = modifier
                .fillMaxHeight()
                .pointerInput(Unit) {
                    detectTapGestures(
                        onDoubleTap = { onDoubleTap?.invoke() },
                        onTap = { onTap?.invoke() }
                    )
                }
        )
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The overlay fades with its distance from the settled page. For example,
                    // currentPage 3, pageIndex 4 and an offset fraction of 0.4 give |3−4+0.4| =
                    // 0.6, so alpha is 0.4. Without both pagerState and pageIndex, alpha stays at
                    // 1.
                    if (pagerState != null && pageIndex != null) {
                        val pageOffset =
                            (pagerState.currentPage - pageIndex + pagerState.currentPageOffsetFraction).absoluteValue
                        alpha = 1f - pageOffset.coerceIn(0f, 1f)
                    }
                }
        ) {
            // Every callback is forwarded unchanged. The caller's modifier is used both on the tap
            // layer above and on this overlay.
            MediaCardOverlay(
                modifier = modifier,
                title = title,
                artistHandle = artistHandle,
                likeCount = likeCount,
                commentCount = commentCount,
                onArtistHandleClicked = onArtistHandleClicked,
                caption = caption,
                isLiked = isLiked,
                isSaved = isSaved,
                onLikeClicked = onLikeClicked,
                onCommentClicked = onCommentClicked,
                isPlaying = isPlaying,
                duration = duration,
                progressState = progressState,
                lyrics = lyrics,
                onSeek = onSeek,
                onPlayPauseClicked = onPlayPauseClicked,
                onShareClicked = onShareClicked,
                onMoreClicked = onMoreClicked,
                onRemixClicked = onRemixClicked,
                onDownloadClicked = onDownloadClicked,
                onReportClicked = onReportClicked,
                onNextClicked = onNextClicked,
                onPreviousClicked = onPreviousClicked
            )
        }
    }
}

/**
 * An 80dp row showing a thumbnail, a name and optional description and creator lines. The
 * background comes before padding in the chain, so it covers the padded margin. clickable comes
 * after padding, so taps in that margin do not trigger onClick.
 */
@Composable
fun PlaylistRow(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.background,
    textColor: Color = AppTheme.colors.content,
    playlistImageUrl: String,
    playlistName: String,
    description: String?,
    creatorName: String?,
    onClick: () -> Unit,
    onOptionsClick: (() -> Unit)?
) {
    Box(
        modifier = modifier
            .background(color)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clickable { onClick() }
            .height(80.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 64dp square thumbnail, shown as the theme placeholder color while the image
            // loads.
            AsyncImage(
                model = playlistImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(4.dp)),
                placeholder = ColorPainter(ThemeDefaults.colors().placeholder),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the text column the remaining width, so the maxLines = 1 texts
            // ellipsize instead of pushing content off the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
            ) {
                Text(
                    text = playlistName,
                    modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeDefaults.typography().caption
                )
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The description line, with its icon, is shown only when the description is
                    // neither null nor empty.
                    if (description != null && description != "") {
                        Icon(
                            painter = painterResource(2131231518),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = textColor
                        )
                        Text(
                            text = description,
                            color = textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeDefaults.typography().caption
                        )
                    }
                    // The creator segment has its own clickable, which consumes the tap. A click
                    // here therefore goes to onOptionsClick, not to the row's onClick, and does
                    // nothing when onOptionsClick is null.
                    if (creatorName != null && creatorName != "") {
                        Row(
                            modifier = Modifier.clickable { onOptionsClick?.invoke() },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(2131230840),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = textColor
                            )
                            Text(
                                text = creatorName,
                                color = textColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = ThemeDefaults.typography().caption
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders a header with a back chip and title, followed by one selectable button per ThemeMode.
 * The selection comes from the view model's state and is changed through setThemeMode.
 */
@Composable
fun TopBarWithTabs(
    vm: ThemeViewModel,
    onBackPressed: () -> Unit
) {
    // collectAsState subscribes to the flow, so the screen recomposes and moves the selection
    // whenever the view model emits a new themeMode.
    val value = vm._uiState.collectAsState().value

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.width(48.dp)) {
                ChipButton(
                    iconRes = R.drawable.btn_chip_back,
                    text = "Back",
                    onClick = { onBackPressed() }
                )
            }

            Text(text = stringResource(R.string.theme_mode))

            // An empty 50dp box that balances the 48dp back-chip box. With SpaceBetween, this
            // keeps the title near the horizontal center.
            Box(modifier = Modifier.width(50.dp)) {}
        }
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            // One button and divider is drawn per enum entry, in declaration order. Because the
            // when below is an exhaustive expression, adding a ThemeMode entry will not compile
            // until it gets a label branch.
            for (entry in ThemeMode.entries) {
                val label = when (entry) {
                    ThemeMode.LIGHT -> stringResource(2131886516)
                    ThemeMode.DARK -> stringResource(2131886304)
                    ThemeMode.SYSTEM -> stringResource(2131887023)
                }
                val selected = value.themeMode == entry
                // Clicking only asks the view model to change the mode. The selected highlight
                // moves once the new state comes back through the collected flow.
                ThemeModeButton(onClick = { vm.setThemeMode(entry) }, label = label, selected = selected)
                HorizontalDivider(color = AppTheme.colors.divider)
            }
        }
    }
}

/** Replaces items with the same identity by the new ones and appends the rest, keeping first-seen order. */
fun <T, K> List<T>.upsertBy(newItems: List<T>, identitySelector: (T) -> K): List<T> {
    // associateBy builds a LinkedHashMap, so keys keep the position where they first appeared. If
    // the receiver holds duplicate keys, the last such item is kept at the first item's position;
    // for example, [A1, A2] collapses to [A2].
    val merged = associateBy(identitySelector).toMutableMap()
    for (item in newItems) {
        // Overwriting an existing key keeps its original position, while a new key is appended at
        // the end. For example, [A1, B1] upserted with [B2, C1] gives [A1, B2, C1]. If newItems
        // repeats a key, the last occurrence wins.
        merged[identitySelector(item)] = item
    }
    // Returns a new list. The receiver and newItems are not modified.
    return merged.values.toList()
}
