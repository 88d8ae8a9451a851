package app.actions

// Branches 2, 3, 4, 7 and 8 (the last case) of ScreenLambda2 as they stood in the first commit, with their
// constructors. No code builds these branches, so this file stays out of the build: 3 and 4 are copies of Coil's
// own image-request lambdas (the library runs its own); 2 (the search result list), 7 (a song rename from the song
// list) and 8 (the home screen's navigation graph) name classes that exist nowhere (explore.PopularHeaderContent,
// search.SongResultItem, songlist.SongListUpdateJob, home.ProfileNavComposable2Graph, ...); the search, library and
// home screens are drawn by app/playlist/ui/SearchScreen.kt, app/feed/LibraryScreen.kt and app/home/HomeNavGraph.kt.

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import com.google.android.gms.internal.measurement.u1_2
import com.calvazo.android.ui.screens.navigation.NavDestination
import effects.ComposableContent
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
import songlist.SongListUpdateJob
import songlist.SongListViewModel
import app.state2.ConstraintDimension

private class ScreenLambda2LeftOut : Function1<Any?, Any?> {
    val branch: Int
    val primary: Any?
    val secondary: Any?
    val callback: Any?
    val stateHolder: Any?
    val context: Any?

    constructor(
        primary: SearchUiState?,
        secondary: SearchViewModel?,
        callback: Function1<*, *>?,
        stateHolder: L0.g0_2?,
        context: Function1<*, *>?
    ) {
        // The meaning of every field depends on this value. Here primary is the search state,
        // secondary the view model, callback the result-click handler, stateHolder the item state
        // and context the playlist-click handler.
        this.branch = 2
        this.primary = primary
        this.secondary = secondary
        this.callback = callback
        this.stateHolder = stateHolder
        this.context = context
    }

    constructor(
        context: Context?,
        primary: String?,
        secondary: l5.l_2?,
        callback: Function1<*, *>?,
        stateHolder: L0.g0_2?
    ) {
        this.branch = 4
        this.context = context
        this.primary = primary
        this.secondary = secondary
        this.callback = callback
        this.stateHolder = stateHolder
    }

    /**
     * Same parameter types as the branch-4 constructor, but the last two are both L0.g0_2. The
     * different last type is what picks this overload and so branch 3.
     */
    constructor(
        context: Context?,
        primary: String?,
        secondary: l5.l_2?,
        stateHolder: L0.g0_2?,
        callback: L0.g0_2?
    ) {
        this.branch = 3
        this.context = context
        this.primary = primary
        this.secondary = secondary
        this.stateHolder = stateHolder
        this.callback = callback
    }

    /**
     * Used for the navigation graph. Branch 8 matches no case in invoke, so it reaches the else
     * case.
     */
    constructor(
        primary: NavHostController?,
        secondary: NavHostController?,
        callback: Function1<*, *>?,
        context: CaptureNodeHolder?,
        stateHolder: L0.g0_2?
    ) {
        this.branch = 8
        this.primary = primary
        this.secondary = secondary
        this.callback = callback
        this.context = context
        this.stateHolder = stateHolder
    }

    constructor(
        primary: String?,
        context: Context?,
        secondary: Sb.c_2?,
        stateHolder: x1.h0_2?,
        callback: SongListViewModel?
    ) {
        this.branch = 7
        this.primary = primary
        this.context = context
        this.secondary = secondary
        this.stateHolder = stateHolder
        this.callback = callback
    }


    override fun invoke(arg: Any?): Any? = when (branch) {
        2 -> {
            val lazyList = arg as r0.f_2
            val state = primary as SearchUiState
            // While loading, only the loading item is emitted. The popular header, results and
            // load-more indicator are all skipped.
            if (state.loading) {
                r0.f_2.A(lazyList, PlaylistItemContent.loadingItem)
            } else {
                if (state.displayingPopular) {
                    r0.f_2.A(lazyList, T0.b_2(true, 1476114074, PopularHeaderContent(state, 1)))
                }
                // The switch uses the enum ordinal, so reordering the category enum changes which
                // list is shown. Ordinals without a case render no results, but the load-more item
                // can still appear.
                val category = state.selectedCategory.ordinal
                val callback1 = callback as Function1<*, *>?
                when (category) {
                    0 -> {
                        val songs = state.songResults
                        val size = songs.size
                        val contentType = ItemsContentType(12, PlaceholderLambda.songType, songs)
                        val searchViewModel = secondary as SearchViewModel?
                        val itemState = stateHolder as L0.g0_2?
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
                if (state.loadingMore) {
                    r0.f_2.A(lazyList, PlaylistItemContent.loadingMoreItem)
                }
            }
            Unit
        }
        3 -> {
            val context1 = context as Context
            val holder = z5.d_2(context1)
            // Steps 3 and 4 build the request the same way. They differ only in the first
            // ConstraintDimension argument and the order of the two listeners.
            holder.c = primary as String?
            val extrasKey = z5.i_2.a
            holder.b().a.put(z5.i_2.h, false)
            holder.d = ConstraintDimension(
                4,
                stateHolder as L0.g0_2?,
                callback as L0.g0_2?
            )
            val request = holder.a()
            val state = secondary as l5.u_2
            val playbackJob = l5.p_2(state, null, request)
            // The request is launched on the coroutine scope held in state.b. This call returns
            // before the load runs, so the content below first renders the current state.
            Nb.B_2.e(state.b, null, playbackJob, 3)
            ComposableContent(state, 0)
        }
        4 -> {
            val context1 = context as Context
            val holder = z5.d_2(context1)
            holder.c = primary as String?
            val extrasKey = z5.i_2.a
            holder.b().a.put(z5.i_2.h, false)
            holder.d = ConstraintDimension(
                14,
                callback as Function1<*, *>?,
                stateHolder as L0.g0_2?
            )
            val request = holder.a()
            val state = secondary as l5.u_2
            val playbackJob = l5.p_2(state, null, request)
            Nb.B_2.e(state.b, null, playbackJob, 3)
            ComposableContent(state, 1)
        }
        7 -> {
            val text = arg as String?
            if (text != null && text.isNotEmpty()) {
                val scope = secondary as Sb.c_2?
                val resolver = stateHolder as x1.h0_2?
                u1_2.p(primary as String?, text, context as Context?, scope, resolver)
                val viewModel = callback as SongListViewModel
                // The list refresh is started after the u1_2.p call. It runs in viewModelScope,
                // independent of the scope passed above.
                Nb.B_2.t(viewModel.viewModelScope, null, null, SongListUpdateJob(viewModel, null), 3)
            }
            Unit
        }
        else -> {
            // Each destination below follows the same sequence: wrap its composable, create a
            // Compose destination for a route class with no typed arguments, set transitions and
            // sizeTransform, then register it on the builder.
            val builder = arg as NavGraphBuilder
            val rootNavController = primary as NavHostController?
            val navController = secondary as NavHostController?
            val homeNav = HomeNavComposable(rootNavController, navController)
            val lambda = T0.b_2(true, -1743613384, homeNav)
            pb.G_2.D()
            val emptyMap = pb.y_2.a
            val navigator = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination = ComposeNavigatorDestinationBuilder(navigator, NavDestination.HomeNav.ExploreScreenDestination::class, emptyMap, lambda)
            android.support.v4.media.c_2.w(destination, null, null, null, null)
            destination.sizeTransform = null
            builder.destination(destination)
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
            // This destination clears its four transitions directly instead of using the helper
            // call the others use.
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
            val captureHolder = context as CaptureNodeHolder?
            val accountNav = AccountNavComposable(captureHolder, navController)
            val lambda8 = T0.b_2(true, -1871742437, accountNav)
            pb.G_2.D()
            val navigator7 = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination7 = ComposeNavigatorDestinationBuilder(navigator7, NavDestination.HomeNav.NotificationScreenDestination::class, emptyMap, lambda8)
            android.support.v4.media.c_2.w(destination7, null, null, null, null)
            destination7.sizeTransform = null
            builder.destination(destination7)
            val state = stateHolder as L0.g0_2?
            val myProfileNav = ProfileNavComposable(navController, rootNavController, nav2, state)
            val lambda9 = T0.b_2(true, 681001018, myProfileNav)
            pb.G_2.D()
            val navigator8 = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination8 = ComposeNavigatorDestinationBuilder(navigator8, NavDestination.HomeNav.MyProfileScreenDestination::class, emptyMap, lambda9)
            android.support.v4.media.c_2.w(destination8, null, null, null, null)
            destination8.sizeTransform = null
            builder.destination(destination8)
            // This last entry registers the profile graph's route rather than a HomeNav screen,
            // using the root controller together with the home one.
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
