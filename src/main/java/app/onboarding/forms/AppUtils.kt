/*
 * Builds Compose screens and small helpers for the onboarding forms: a three-page create flow, a
 * home screen with snackbars and two bottom sheets, a centered progress message, an image card
 * with count badges, a reply mapper and a bottom-padding choice. The functions do not call one
 * another and share no state beyond what callers pass in. The screens read a view model's uiState
 * and send user actions back through view-model calls and the callbacks they were given. On the
 * home screen, each sheet's visibility lives in a local boolean flag that is kept in step with its
 * sheet state in both directions.
 */
package app.onboarding.forms

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Build
import android.os.Bundle
import androidx.camera.core.ImageProcessingUtil
import androidx.camera.core.internal.utils.ImageUtil
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.w1_2
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.CommentReplySchema
import comments.CommentReply
import components.ActionChip
import components.StatBadge
import app.ui.create.CreatePagerContent
import app.ui.create.CreateViewModel as CreateModeViewModel
import app.ui.create.collectCreateEvents
import app.ui.create.collectCreateScreen
import home.HomeContent
import home.HomeTopBar
import home.HomeViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Collections
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.appColors
import theme.appTypography

object AppUtils {
    const val DEFAULT_FLAGS = 0

    /**
     * Shows three pages in a horizontal pager. Two effects start long-running collectors:
     * collectCreateEvents is keyed on Unit, so it runs once for as long as the screen stays
     * composed. collectCreateScreen is keyed on the pager state, so it restarts only if that state
     * object is replaced. Each page passes the same four callbacks and its page index to
     * CreatePagerContent.
     */
    @Composable
    @JvmStatic
    fun CreateModeScreen(
        vm: CreateModeViewModel,
        onCreateMode: () -> Unit,
        onClosePressed: () -> Unit,
        onUpsellRedirect: () -> Unit,
        redirectRoute: String?
    ) {
        vm.uiState.asStateFlow().collectAsStateWithLifecycle()
        rememberCoroutineScope()
        // The page count is fixed at 3. The pager state is remembered across recreation, so
        // initialPage 0 only applies the first time the screen is composed.
        val pagerState = rememberPagerState(initialPage = 0, pageCount = { 3 })
        LaunchedEffect(Unit) {
            collectCreateEvents(vm)
        }
        LaunchedEffect(pagerState) {
            collectCreateScreen(pagerState, vm)
        }
        // The pager's weight(1f) gives it all the vertical space left in this column.
        Column(modifier = Modifier.background(LocalAppColors.current.background, RectangleShape)) {
            // Two pages beyond the viewport keep all three pages composed while any is shown.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().weight(1f),
                beyondViewportPageCount = 2
            ) { page ->
                CreatePagerContent(onCreateMode, onClosePressed, onUpsellRedirect, redirectRoute)(this, page)
            }
        }
    }

    /**
     * Copies each schema field into CommentReply by position, so the argument order must match the
     * order of CommentReply's constructor parameters. Reordering either side would swap fields of
     * the same type without any compile error.
     */
    @JvmStatic
    fun toReplyItem(schema: CommentReplySchema) = CommentReply(
        schema.id,
        schema.userId,
        schema.userDisplayName,
        schema.userHandle,
        schema.userAvatarUrl,
        schema.userCommentsBlocked,
        schema.content,
        schema.createdAt,
        schema.numLikes,
        schema.parentId,
        schema.reactionType
    )

    /**
     * The view model is nullable. When it is null, uiState is null and every view-model call below
     * is skipped through safe calls, so only the local sheet, scroll and sort state still work.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun HomeScreen(
        viewModel: HomeViewModel? = hiltViewModel<HomeViewModel>(),
        onLikedPlaylistClicked: () -> Unit,
        onPlaylistsClicked: () -> Unit,
        onSelfProfileClicked: () -> Unit,
        onUserClicked: (String) -> Unit,
        onReusePromptClicked: (String) -> Unit,
        onSearchClicked: () -> Unit
    ) {
        val uiStateFlow = viewModel?.uiState?.asStateFlow()
        val uiState = uiStateFlow?.collectAsStateWithLifecycle()?.value
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
        val listState = rememberLazyListState()
        val firstSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val sortSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
        val snackbarHostState = remember { SnackbarHostState() }
        var showFirstSheet by remember { mutableStateOf(false) }
        var showSortSheet by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()

        // Each sheet is kept in step in both directions. The flag shows or hides the sheet, and
        // the next effect clears the flag once the sheet is no longer visible. Without the reset,
        // a sheet closed by a gesture would leave its flag true. Setting the flag to true again
        // would then leave the effect key unchanged, and the sheet would not reopen.
        LaunchedEffect(showFirstSheet) {
            if (showFirstSheet) firstSheetState.show() else firstSheetState.hide()
        }
        LaunchedEffect(firstSheetState.isVisible) {
            if (!firstSheetState.isVisible) showFirstSheet = false
        }
        // derivedStateOf makes readers react only when the boolean flips. Scrolling from index 3
        // to index 4 changes nothing, while moving from 0 to 1 turns isScrolled true.
        val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
        LaunchedEffect(showSortSheet) {
            if (showSortSheet) sortSheetState.show() else sortSheetState.hide()
        }
        LaunchedEffect(sortSheetState.isVisible) {
            if (!sortSheetState.isVisible) showSortSheet = false
        }
        // Runs only when isScrolled changes, so the view model hears about crossings of the first
        // item and not about every scroll step.
        LaunchedEffect(isScrolled) {
            viewModel?.onListScrolled(isScrolled)
        }

        // stringResource is composable, so these labels are read here during composition rather
        // than inside the effect's coroutine.
        val eventMessage = stringResource(2131886942)
        val eventAction = stringResource(2131887004)
        // showSnackbar suspends until the snackbar is dismissed or its action is tapped.
        // onEventShown therefore gets true only when the action was tapped. If the event changes
        // before that, the effect is cancelled and restarted, and onEventShown is not called for
        // the earlier event.
        LaunchedEffect(uiState?.event) {
            if (uiState?.event != null) {
                val result = snackbarHostState.showSnackbar(message = eventMessage, actionLabel = eventAction)
                viewModel?.onEventShown(result == SnackbarResult.ActionPerformed)
            }
        }
        // onMessageShown runs only after the snackbar for this message has finished, because
        // showSnackbar suspends until then.
        LaunchedEffect(uiState?.message) {
            uiState?.message?.let {
                snackbarHostState.showSnackbar(it)
                viewModel?.onMessageShown()
            }
        }

        val sortFirst = stringResource(2131886126)
        val sortSecond = stringResource(2131886836)
        val sortThird = stringResource(2131886846)
        val sortFourth = stringResource(2131886517)
        // The selected sort label starts as sortFirst. Because it uses plain remember, it goes
        // back to sortFirst whenever this composable is recreated, for example after a
        // configuration change.
        var sortOption by remember { mutableStateOf(sortFirst) }

        // The nested scroll connection passes list scrolling to the enter-always behavior, so the
        // top bar hides as the list scrolls down and comes back as soon as it scrolls up.
        Scaffold(
            modifier = Modifier
                .background(LocalAppColors.current.background, RectangleShape)
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = { HomeTopBar(scrollBehavior, uiState, onSearchClicked) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            content = { padding ->
                HomeContent(
                    padding = padding,
                    uiState = uiState,
                    defaultSortOption = sortFirst,
                    listState = listState,
                    onLikedPlaylistClicked = onLikedPlaylistClicked,
                    onPlaylistsClicked = onPlaylistsClicked,
                    viewModel = viewModel,
                    sortOption = sortOption,
                    onSortClicked = { showSortSheet = true },
                    onShowFirstSheet = { showFirstSheet = it },
                    onUserClicked = onUserClicked,
                    onReusePromptClicked = onReusePromptClicked,
                    scope = scope,
                    firstSheetState = firstSheetState,
                    snackbarHostState = snackbarHostState
                )
            }
        )

        // This block is composed only while showSortSheet is true. The last argument starts a hide
        // of sortSheetState in the screen's scope. Once the sheet is no longer visible, the effect
        // keyed on its visibility clears the flag, and that removes this block from composition.
        if (showSortSheet) {
            val sortTitle = stringResource(2131886440)
            // The list order sets the order in which the four labels are passed, and sortOption is
            // one of these labels.
            val sortOptions = listOf(sortFirst, sortSecond, sortThird, sortFourth)
            w1_2.d(
                sortSheetState,
                sortTitle,
                sortOptions,
                sortOption,
                null,
                { option: String ->
                    sortOption = option
                    // The local label is updated first, so the chosen label is kept even when
                    // there is no view model to receive onSortSelected.
                    viewModel?.onSortSelected(option)
                },
                null,
                { scope.launch { sortSheetState.hide() } }
            )
        }
    }

    /**
     * Centers a logo and two lines of text inside a full-size box using the colors passed in. The
     * 48dp bottom padding is counted as part of the column's height, so centering that taller
     * column places the visible content 24dp above the box's true center.
     */
    @Composable
    @JvmStatic
    fun CreatorArea(modifier: Modifier, isLoading: Boolean?, titleColor: Color, subtitleColor: Color) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.align(Alignment.Center).padding(bottom = 48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.app_splash_logo),
                    contentDescription = null,
                    modifier = Modifier.width(240.dp).height(200.dp)
                )
                Text(
                    text = stringResource(R.string.creating_song_progress_lead),
                    color = titleColor,
                    style = LocalAppTypography.current.heading
                )
                Text(
                    text = stringResource(R.string.creating_song_progress_follow),
                    modifier = Modifier.padding(top = 8.dp),
                    color = subtitleColor,
                    style = LocalAppTypography.current.body.copy(textAlign = TextAlign.Center, lineHeight = 20.sp)
                )
            }
        }
    }

    /**
     * Lays out a card with a fixed width of 180dp. An image of 180 by 230dp, clipped to 8dp
     * corners, has count badges laid over its bottom edge. Below it come a one-line title, a
     * one-line subtitle and an action chip. Tapping anywhere on the card calls onClick, while the
     * chip reports its own taps through onActionClick.
     */
    @Composable
    @JvmStatic
    fun ImageCardRow(
        modifier: Modifier,
        imageUrl: String,
        firstCount: Int,
        secondCount: Int,
        thirdCount: Int?,
        title: String,
        tags: List<Any?> = emptyList(),
        subtitle: String,
        actionText: String,
        actionSecondaryText: String,
        onClick: () -> Unit,
        onActionClick: () -> Unit
    ) {
        Column(
            modifier = modifier
                .width(180.dp)
                .background(Color.Transparent, RoundedCornerShape(4.dp))
                .clickable { onClick() }
        ) {
            Box(modifier = Modifier.clip(RoundedCornerShape(8.dp)).width(180.dp).height(230.dp)) {
                // The image loads asynchronously from imageUrl with a 200 ms crossfade, and the
                // title doubles as its content description.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .crossfade(200)
                        .build(),
                    contentDescription = title,
                    modifier = Modifier.fillMaxSize()
                )
                // The badges sit in a row aligned to the bottom-start corner of the image box, so
                // they are drawn on top of the image.
                Row(modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.BottomStart)) {
                    StatBadge(Modifier.padding(4.dp), 2131231546, firstCount)
                    StatBadge(Modifier.padding(4.dp), 2131231612, secondCount)
                    // When thirdCount is null the third badge is left out entirely, so the row
                    // shows two badges instead of a badge showing zero.
                    if (thirdCount != null) {
                        StatBadge(Modifier.padding(4.dp), 2131230964, thirdCount)
                    }
                }
            }
            // Text that is too long is cut to a single line ending in an ellipsis. This keeps
            // every card the same height whatever the title or subtitle length.
            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp),
                color = appColors().textPrimary,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().label
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
                color = appColors().textSecondary,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().label
            )
            ActionChip(text = actionText, secondaryText = actionSecondaryText, onClick = { onActionClick() })
        }
    }

    /**
     * Returns a bottom padding of 150dp only when isMediaState is exactly true. Both false and
     * null give 90dp, so an unknown state is treated the same as a non-media state.
     */
    @JvmStatic
    fun paddingForState(isMediaState: Boolean?): Modifier {
        return Modifier.padding(bottom = if (!(isMediaState == true)) 90.dp else 150.dp)
    }
}
