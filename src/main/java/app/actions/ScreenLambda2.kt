/*
 * Runs the bodies of several unrelated Compose callbacks behind one Function1, with the fixed
 * branch number choosing which body runs. Each body reads its inputs from the five untyped fields
 * and casts them to whatever that branch expects. Branches 0 and 2 fill a LazyListScope with
 * profile and search rows, and branch 1 sends a click in annotated text to one of three Function0
 * handlers. Branch 5 submits a typed comment, branch 6 builds a SyncJob from a reason string, and
 * every other number registers navigation destinations on a NavGraphBuilder. Because the fields
 * are typed Any?, a mismatch between the constructor used and the branch chosen only shows up as a
 * ClassCastException when invoke runs.
 */
package app.actions

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.CommentPostSpec
import app.comments2.CommentErrorHandler
import comments.CommentResultHandler
import app.comments2.CommentViewModel
import app.comments2.CommentsUiState
import app.comments2.SyncJob
import kotlinx.coroutines.flow.mapLatest
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.CoroutineScope
import r0.B
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import app.actions.composeDestination as ComposeNavigatorDestinationBuilder
import com.calvazo.android.ui.screens.navigation.NavDestination
import explore.PopularHeaderContent
import app.home.AccountNavComposable
import app.home.ExtraNavComposable
import app.home.HomeNavComposable
import app.home.LibraryNavComposable
import app.home.NotificationNavComposable
import app.home.ProfileNavComposable
import app.home.ProfileNavComposable2
import home.ProfileNavComposable2Graph
import app.home.SettingsNavComposable
import app.home.SingleNavComposable
import app.onboarding.routes.CaptureNodeHolder
import app.playlist.ui.PlaceholderLambda
import search.PlaylistItemContent
import app.playlist.ui.SearchUiState
import app.playlist.ui.SearchViewModel
import search.SongResultItem

/**
 * Several screen callbacks in one class; [branch] selects which one [invoke] runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScreenLambda2 : Function1<Any?, Any?> {
    /**
     * Fixed at construction. Each constructor sets it from its own signature (2 or 8), or
     * takes it as an argument for the rest; any value outside 0..6 falls to the navigation-graph
     * case. (Branches 3, 4 and 7 and their own constructors are in ScreenLambda2LeftOutKinds.kt,
     * out of the build.)
     */
    val branch: Int
    /**
     * What these five fields hold depends entirely on branch, and each branch casts them back on
     * every call. For example, primary is a UiState in branch 0, a Ref.ObjectRef in branch 1, a
     * CoroutineScope in branch 6 and the root NavHostController in the navigation case.
     */
    val primary: Any?
    val secondary: Any?
    val callback: Any?
    val stateHolder: Any?
    val context: Any?

    constructor(
        primary: SearchUiState?,
        secondary: SearchViewModel?,
        callback: Function1<*, *>?,
        stateHolder: L0.g0_2<*>?,
        context: Function1<*, *>?
    ) {
        // This search-results constructor takes arguments that line up with the types branch 2
        // casts primary, secondary, callback, stateHolder and context to.
        this.branch = 2
        this.primary = primary
        this.secondary = secondary
        this.callback = callback
        this.stateHolder = stateHolder
        this.context = context
    }

    /**
     * In this navigation-graph constructor, context comes before stateHolder in the parameter
     * list, unlike the first constructor. Both are still stored by name, which matches the casts
     * to CaptureNodeHolder and L0.g0_2 in the else branch of invoke.
     */
    constructor(
        primary: NavHostController?,
        secondary: NavHostController?,
        callback: Function1<*, *>?,
        context: CaptureNodeHolder?,
        stateHolder: L0.g0_2<*>?
    ) {
        this.branch = 8
        this.primary = primary
        this.secondary = secondary
        this.callback = callback
        this.context = context
        this.stateHolder = stateHolder
    }

    /**
     * This general constructor requires stateHolder to be a MutableState, which fits branches 0, 5
     * and 6, all of which cast stateHolder to MutableState.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        context: Any?,
        callback: Any?,
        stateHolder: MutableState<*>?,
        branch: Int
    ) {
        this.branch = branch
        this.primary = primary
        this.secondary = secondary
        this.context = context
        this.callback = callback
        this.stateHolder = stateHolder
    }

    /**
     * This general constructor requires callback to be a Function and leaves stateHolder untyped.
     * That fits branch 1, which casts both stateHolder and callback to Function0.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        context: Any?,
        stateHolder: Any?,
        callback: Function<*>?,
        branch: Int
    ) {
        this.branch = branch
        this.primary = primary
        this.secondary = secondary
        this.context = context
        this.stateHolder = stateHolder
        this.callback = callback
    }

    /**
     * Every branch returns Unit, so the result only satisfies Function1. An arg of the wrong type
     * for the chosen branch throws ClassCastException at the first cast.
     */
    override fun invoke(arg: Any?): Any? = when (branch) {
        // The profile list always adds the header, the action row and the songs header first, then
        // the songs body, an optional playlists section and the bottom spacer last. For example, a
        // null state yields the header, the action row, the songs header, zero song rows and the
        // spacer.
        0 -> {
            val lazyList = arg as LazyListScope
            val state = primary as UiState?
            r0.f_2.A(lazyList, T0.b_2(true, 1912576478, ArtistHeader(state, 0)))
            val ctx = context as Context?
            val viewModel = secondary as ProfileViewModel?
            r0.f_2.A(lazyList, T0.b_2(true, -90769899, ArtistActionRow(0, state, viewModel, ctx)))
            r0.f_2.A(lazyList, ShapeProvider.songsHeader)
            // The loading row replaces the song rows only while loading with no clips yet. Loading
            // with 3 clips already present still shows those 3 clips and no loading row.
            if (state != null && state.isLoading && state.clips.isEmpty()) {
                r0.f_2.A(lazyList, ShapeProvider.loadingItem)
            } else {
                // A null state is treated as an empty clip list, so size 0 is passed on below
                // instead of the code failing.
                val clips = state?.clips ?: emptyList()
                val size = clips.size
                // The content type and the item content capture the same clips list, so the count
                // passed to B and the items they index come from one list.
                val contentType = Consumer(1, ItemTypeLambda.clipType, clips)
                val itemState = stateHolder as MutableState<Any?>?
                val itemContent = ListItemContent(clips, viewModel, itemState, 0)
                lazyList.B(size, contentType, T0.b_2(true, -632812321, itemContent))
            }
            // The playlists section needs a non-null state and a non-null, non-empty playlists
            // list. Otherwise the whole section is skipped, header included.
            if (state != null) {
                val playlists = state.playlists
                if (playlists != null && playlists.isNotEmpty()) {
                    r0.f_2.A(lazyList, ShapeProvider.playlistsHeader)
                    val onPlaylistClick = callback as Function1<*, *>?
                    r0.f_2.A(lazyList, T0.b_2(true, 1793724263, PlaylistsRowContent(0, state, onPlaylistClick)))
                }
            }
            r0.f_2.A(lazyList, ShapeProvider.bottomSpacer)
            Unit
        }
        // For a link click, the tap offset is turned into a character index using the
        // TextLayoutResult held in the ObjectRef. The first string annotation covering that index
        // decides which handler runs.
        1 -> {
            val offset = arg as Offset
            // The ref is read at click time rather than at construction, so it sees a layout
            // stored after this object was built. While the ref is still null, the click is
            // ignored.
            val element = (primary as Ref.ObjectRef<*>).element as TextLayoutResult?
            if (element != null) {
                val position = element.getOffsetForPosition(offset)
                val entry = (secondary as AnnotatedString).getStringAnnotations(position, position).firstOrNull()
                // The tags PRIVACY, TERMS and CONTACT_US call stateHolder, context and callback in
                // that order. Any other tag, or no annotation at that position, does nothing.
                if (entry != null) {
                    when (entry.tag) {
                        "PRIVACY" -> (stateHolder as Function0<*>).invoke()
                        "TERMS" -> (context as Function0<*>).invoke()
                        "CONTACT_US" -> (callback as Function0<*>).invoke()
                    }
                }
            }
            Unit
        }
        // While state.loading is true, only the loading row is added, with no popular header, no
        // results and no load-more row.
        2 -> {
            val lazyList = arg as LazyListScope
            val state = primary as SearchUiState
            if (state.loading) {
                r0.f_2.A(lazyList, PlaylistItemContent.loadingItem)
            } else {
                // The popular header is added before the result rows, so it sits above whichever
                // list the category produces.
                if (state.displayingPopular) {
                    r0.f_2.A(lazyList, T0.b_2(true, 1476114074, PopularHeaderContent(state, 1)))
                }
                // Rows are chosen by the category's ordinal: 0 gives song rows, 5 gives user rows
                // and 3 gives playlist rows. Any other ordinal adds no result rows, though the
                // load-more row below can still appear.
                val category = state.selectedCategory.ordinal
                // callback is shared. It goes to both song and user rows, and to playlist rows as
                // the second handler after context.
                val callback1 = callback as Function1<*, *>?
                when (category) {
                    0 -> {
                        val songs = state.songResults
                        val size = songs.size
                        val contentType = ItemsContentType(12, PlaceholderLambda.songType, songs)
                        val searchViewModel = secondary as SearchViewModel?
                        val itemState = stateHolder as L0.g0_2<Any?>?
                        val itemContent = SongResultItem(songs, searchViewModel, callback1, itemState, 0)
                        lazyList.B(size, contentType, T0.b_2(true, -632812321, itemContent))
                    }
                    5 -> {
                        val users = state.userResults
                        val size = users.size
                        val contentType = ItemsContentType(13, PlaceholderLambda.userType, users)
                        val itemContent = ResultItemContent(users, callback1, 1)
                        lazyList.B(size, contentType, T0.b_2(true, -632812321, itemContent))
                    }
                    3 -> {
                        val playlists = state.playlistResults
                        val size = playlists.size
                        val contentType = ItemsContentType(11, PlaceholderLambda.playlistType, playlists)
                        val callback2 = context as Function1<*, *>?
                        val itemContent = ListItemContent(playlists, callback2, callback1, 2)
                        lazyList.B(size, contentType, T0.b_2(true, -632812321, itemContent))
                    }
                }
                // The load-more row is added after the results, so when it is shown it ends the
                // list.
                if (state.loadingMore) {
                    r0.f_2.A(lazyList, PlaylistItemContent.loadingMoreItem)
                }
            }
            Unit
        }
        // A comment is submitted only when the text in stateHolder is non-empty. An empty string
        // leaves everything untouched, including the ban flag, focus and the reply target.
        5 -> {
            val value = stateHolder as MutableState<Any?>
            if ((value.value as String).length != 0) {
                val comment = value.value as String
                // The reply target is read from the CommentsUiState captured at construction, not
                // from viewModel.state at submit time.
                val replyLabel = (context as CommentsUiState).replyTarget
                val viewModel = primary as CommentViewModel
                val state = viewModel.state
                // When commenting is not allowed only the flag is raised; otherwise the comment is posted.
                if (state.value.commentingAllowed == false) {
                    // If another writer changed state between the read and the write,
                    // compareAndSet fails and the loop retries with the fresh value, so no
                    // concurrent update is overwritten. The same loop shape is used for the
                    // loading flag below.
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, (current as CommentsUiState).copy(showBanDialog = true))) break
                    }
                } else {
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, (current as CommentsUiState).copy(loading = true))) break
                    }
                    // A null parent id is sent to the service as an empty string, while
                    // CommentResultHandler still receives the original null.
                    val parentId = secondary as String?
                    val parentIdOrEmpty = parentId ?: ""
                    val spec = CommentPostSpec(comment, replyLabel)
                    val postFlow = viewModel.commentsService.postCommentFlow(parentIdOrEmpty, spec)
                    val resultHandler = CommentResultHandler(viewModel, parentId, null)
                    // mapLatest applies CommentResultHandler to each emission of the post flow.
                    // The mapped flow and CommentErrorHandler are both passed to Qb.v_2, and its
                    // result goes to Qb.e0_2.q along with the view model's viewModelScope.
                    val commentFlow = postFlow.mapLatest(resultHandler)
                    val errorHandler = CommentErrorHandler(viewModel, null, 3)
                    Qb.e0_2.q(
                        Qb.v_2(commentFlow, errorHandler),
                        viewModel.viewModelScope
                    )
                }
                // These last three steps run whether the comment was posted or only the ban flag
                // was raised, so a banned user's text is also cleared and the reply target
                // dropped. Resetting the text to an empty string means a repeated invoke
                // afterwards does nothing.
                viewModel.setReplyTarget(null)
                (callback as FocusManager).clearFocus()
                value.value = ""
            }
            Unit
        }
        // The reason string is packed into a SyncJob together with the captured CommentsUiState,
        // the view model, the scope, the SheetState and the Boolean MutableState. The job and the
        // scope are then passed to Nb.B_2.t.
        6 -> {
            val reason = arg as String
            val viewModel = context as CommentViewModel
            val scope = primary as CoroutineScope
            val resultFlow = callback as SheetState
            val state = stateHolder as MutableState<Boolean>
            val uiState = secondary as CommentsUiState
            Nb.B_2.t(
                scope,
                null,
                null,
                SyncJob(uiState, viewModel, reason, scope, resultFlow, state, null),
                3
            )
            Unit
        }
        else -> {
            // The navigation case registers nine destinations on the builder in a fixed sequence,
            // each with the same steps. Each step wraps a nav composable with T0.b_2, fetches the
            // ComposeNavigator from builder.provider, builds a destination for a route class with
            // pb.y_2.a as the third argument, and adds it with builder.destination.
            val builder = arg as NavGraphBuilder
            // rootNavController reaches only the home, my-profile and profile-graph composables,
            // while navController is passed to all nine.
            val rootNavController = primary as NavHostController?
            val navController = secondary as NavHostController?
            val homeNav = HomeNavComposable(rootNavController, navController)
            val lambda = T0.b_2(true, -1743613384, homeNav)
            // pb.G_2.D() is called once before each destination is built, nine times in all.
            pb.G_2.D()
            val emptyMap = pb.y_2.a
            val navigator = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination = ComposeNavigatorDestinationBuilder(navigator, NavDestination.HomeNav.ExploreScreenDestination::class, emptyMap, lambda)
            android.support.v4.media.c_2.w(destination, null, null, null, null)
            destination.sizeTransform = null
            builder.destination(destination)
            // callback is handed to every composable here except the home, single and account
            // ones.
            val nav2 = callback as Function1<*, *>?
            val libraryNav = LibraryNavComposable(navController, nav2)
            val lambda1 = T0.b_2(true, -8333983, libraryNav)
            pb.G_2.D()
            val navigator1 = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination1 = ComposeNavigatorDestinationBuilder(navigator1, NavDestination.HomeNav.ExploreSearchScreenDestination::class, emptyMap, lambda1)
            android.support.v4.media.c_2.w(destination1, null, null, null, null)
            destination1.sizeTransform = null
            builder.destination(destination1)
            val profileNav2 = ProfileNavComposable2(navController, nav2)
            val lambda3 = T0.b_2(true, -1750557824, profileNav2)
            pb.G_2.D()
            val navigator2 = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination2 = ComposeNavigatorDestinationBuilder(navigator2, NavDestination.HomeNav.LibrarySearchScreenDestination::class, emptyMap, lambda3)
            android.support.v4.media.c_2.w(destination2, null, null, null, null)
            destination2.sizeTransform = null
            builder.destination(destination2)
            val settingsNav = SettingsNavComposable(navController, nav2)
            val lambda4 = T0.b_2(true, 802185631, settingsNav)
            pb.G_2.D()
            val navigator3 = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination3 = ComposeNavigatorDestinationBuilder(navigator3, NavDestination.HomeNav.LibraryScreenDestination::class, emptyMap, lambda4)
            android.support.v4.media.c_2.w(destination3, null, null, null, null)
            destination3.sizeTransform = null
            builder.destination(destination3)
            val notificationNav = NotificationNavComposable(navController, nav2)
            val lambda5 = T0.b_2(true, -940038210, notificationNav)
            pb.G_2.D()
            val navigator4 = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination4 = ComposeNavigatorDestinationBuilder(navigator4, NavDestination.HomeNav.LibrarySearchScreenDestination::class, emptyMap, lambda5)
            // Unlike the other eight, this destination sets its four transitions to null directly
            // instead of calling c_2.w.
            destination4.enterTransition = null
            destination4.exitTransition = null
            destination4.popEnterTransition = null
            destination4.popExitTransition = null
            destination4.sizeTransform = null
            builder.destination(destination4)
            val singleNav = SingleNavComposable(navController)
            val lambda6 = T0.b_2(true, 1612705245, singleNav)
            pb.G_2.D()
            val navigator5 = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination5 = ComposeNavigatorDestinationBuilder(navigator5, NavDestination.HomeNav.PlaylistsCollectionScreenDestination::class, emptyMap, lambda6)
            android.support.v4.media.c_2.w(destination5, null, null, null, null)
            destination5.sizeTransform = null
            builder.destination(destination5)
            val extraNav = ExtraNavComposable(navController, nav2)
            val lambda7 = T0.b_2(true, -129518596, extraNav)
            pb.G_2.D()
            val navigator6 = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination6 = ComposeNavigatorDestinationBuilder(navigator6, NavDestination.HomeNav.PlaylistScreenDestination::class, emptyMap, lambda7)
            android.support.v4.media.c_2.w(destination6, null, null, null, null)
            destination6.sizeTransform = null
            builder.destination(destination6)
            // Only the account destination uses context, cast to CaptureNodeHolder. Only the
            // my-profile destination uses stateHolder, cast to L0.g0_2.
            val captureHolder = context as CaptureNodeHolder?
            val accountNav = AccountNavComposable(captureHolder, navController)
            val lambda8 = T0.b_2(true, -1871742437, accountNav)
            pb.G_2.D()
            val navigator7 = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination7 = ComposeNavigatorDestinationBuilder(navigator7, NavDestination.HomeNav.NotificationScreenDestination::class, emptyMap, lambda8)
            android.support.v4.media.c_2.w(destination7, null, null, null, null)
            destination7.sizeTransform = null
            builder.destination(destination7)
            val state = stateHolder as L0.g0_2<*>?
            val myProfileNav = ProfileNavComposable(navController, rootNavController, nav2, state)
            val lambda9 = T0.b_2(true, 681001018, myProfileNav)
            pb.G_2.D()
            val navigator8 = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination8 = ComposeNavigatorDestinationBuilder(navigator8, NavDestination.HomeNav.MyProfileScreenDestination::class, emptyMap, lambda9)
            android.support.v4.media.c_2.w(destination8, null, null, null, null)
            destination8.sizeTransform = null
            builder.destination(destination8)
            // The last entry registers the profile nav graph route and receives both controllers
            // plus callback, so it is added after all the home routes.
            val profileNav = ProfileNavComposable2Graph(navController, rootNavController, nav2)
            val lambda10 = T0.b_2(true, -1061222823, profileNav)
            pb.G_2.D()
            val navigator9 = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination9 = ComposeNavigatorDestinationBuilder(navigator9, NavDestination.ProfileNav.ProfileNavGraphDestination::class, emptyMap, lambda10)
            android.support.v4.media.c_2.w(destination9, null, null, null, null)
            destination9.sizeTransform = null
            builder.destination(destination9)
            Unit
        }

    }
}
