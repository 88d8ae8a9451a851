/*
 * Renders one pager page for a clip. It reads the clip at the page index from the feed state and
 * decides whether this page gets the shared ExoPlayer. It then caches fourteen callbacks, each in
 * its own replace group, and passes them with the clip fields to ClipPage.render. Callbacks are
 * rebuilt when the holder, clip, handler or nav controller they capture changes, except the three
 * state toggles, which are built once. There is no skip check, so the whole body runs on every
 * call from the pager.
 */
package app.clip

import actions.ClipCallbackLambda
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import app.playback.MediaPlaybackController
import clipmeta.Reaction
import clippage.ClipPage
import com.google.android.gms.internal.measurement.StringResources
import app.model.LocalClipData
import navactions.NavigateLambda
import playeractions.PlayerCallbackLambda
import statecallbacks.StateToggleLambda

class VerticalPageContent(
    val pagerState: PagerState,
    val playerHolder: PlayerHolder,
    val onPageAction: Function1<*, *>,
    val navController: NavHostController,
    val listState: MutableIntState,
    val pagesState: MutableState<*>,
    val loadingState: MutableState<*>,
    val errorState: MutableState<*>,
    val emptyState: MutableState<*>
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * o1 is never read; o2 is the page index, o3 the Composer and o4 the changed flags.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val pageIndex = (o2 as Number).toInt()
        val composer = o3 as Composer
        val changed = (o4 as Number).toInt()

        // The player is only handed to the page while the pager sits on the tracked index
        val isCurrentPage = pagerState.currentPage == listState.intValue && pageIndex == listState.intValue
        // pageIndex must lie inside clips or the lookup throws. Every read of pagesState.value is
        // a snapshot read, so a new FeedUiState recomposes this page.
        val clip = (pagesState.value as FeedUiState).clips[pageIndex] as LocalClipData
        StringResources.getString(composer, 2131886275)
        val modifier = Modifier.fillMaxSize()
        val holder = playerHolder
        // The controller is cast on every call, even when the page will pass null, so
        // holder.controller must always be a MediaPlaybackController.
        val currentPlayer = (holder.controller as MediaPlaybackController).player
        val player: ExoPlayer? = if (isCurrentPage) currentPlayer else null
        val source = clip.source
        val text = (pagesState.value as FeedUiState).text
        val ratio = (pagesState.value as FeedUiState).ratio
        val isEnabled = (pagesState.value as FeedUiState).isEnabled
        val reaction = clip.reaction
        // Any other reaction leaves both flags false.
        val isLiked = reaction == Reaction.LIKE
        val isDisliked = reaction == Reaction.DISLIKE
        val empty = Composer.Empty

        // Each of the fourteen groups reads one positional slot. They must keep their order, and
        // each start must be matched by its end before the next begins.
        composer.startReplaceGroup(-147141050)
        // Captures clip and onPageAction, so it is rebuilt when the clip instance or the handler
        // changes.
        val reactInvalid = composer.changedInstance(clip) or composer.changed(onPageAction)
        var reactValue = composer.rememberedValue()
        if (reactInvalid || reactValue === empty) {
            reactValue = ClipCallbackLambda(7, clip, onPageAction)
            composer.updateRememberedValue(reactValue)
        }
        val onReact = reactValue as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-147123936)
        val nav = navController
        // Rebuilt only for a new NavHostController instance.
        val navInvalid = composer.changedInstance(nav)
        var navValue = composer.rememberedValue()
        if (navInvalid || navValue === empty) {
            navValue = NavigateLambda(nav, 19)
            composer.updateRememberedValue(navValue)
        }
        val onNavigate = navValue as Function0<*>
        composer.endReplaceGroup()

        // This and the other player callbacks capture only the holder. They survive clip changes
        // and are rebuilt only for a new holder instance.
        composer.startReplaceGroup(-147091888)
        val toggleInvalid = composer.changedInstance(holder)
        var toggleValue = composer.rememberedValue()
        if (toggleInvalid || toggleValue === empty) {
            toggleValue = PlayerActionLambda(holder, 4)
            composer.updateRememberedValue(toggleValue)
        }
        val onPlayerToggle = toggleValue as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-147114383)
        val eventInvalid = composer.changedInstance(holder)
        var eventValue = composer.rememberedValue()
        if (eventInvalid || eventValue === empty) {
            eventValue = PlayerCallbackLambda(holder, 3)
            composer.updateRememberedValue(eventValue)
        }
        val onPlayerEvent = eventValue as Function1<*, *>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-147127149)
        val restartInvalid = composer.changedInstance(holder)
        var restartValue = composer.rememberedValue()
        if (restartInvalid || restartValue === empty) {
            restartValue = PlayerActionLambda(holder, 5)
            composer.updateRememberedValue(restartValue)
        }
        val onPlayerRestart = restartValue as Function0<*>
        composer.endReplaceGroup()

        // The two clip actions differ only in the code passed, 1 here and 0 in the next group.
        // Both depend on holder and clip.
        composer.startReplaceGroup(-147102245)
        val secondaryInvalid = composer.changedInstance(holder) or composer.changedInstance(clip)
        var secondaryValue = composer.rememberedValue()
        if (secondaryInvalid || secondaryValue === empty) {
            secondaryValue = ClipActionLambda(holder, clip, 1)
            composer.updateRememberedValue(secondaryValue)
        }
        val onClipSecondary = secondaryValue as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-147098786)
        val primaryInvalid = composer.changedInstance(holder) or composer.changedInstance(clip)
        var primaryValue = composer.rememberedValue()
        if (primaryInvalid || primaryValue === empty) {
            primaryValue = ClipActionLambda(holder, clip, 0)
            composer.updateRememberedValue(primaryValue)
        }
        val onClipPrimary = primaryValue as Function0<*>
        composer.endReplaceGroup()

        // The three toggles have no change check and are created only when their slot is empty.
        // They keep the state objects seen on first composition.
        composer.startReplaceGroup(-147095301)
        var loadingValue = composer.rememberedValue()
        if (loadingValue === empty) {
            loadingValue = StateToggleLambda(loadingState, 11)
            composer.updateRememberedValue(loadingValue)
        }
        val onShowLoading = loadingValue as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-147109222)
        var errorValue = composer.rememberedValue()
        if (errorValue === empty) {
            errorValue = StateToggleLambda(errorState, 12)
            composer.updateRememberedValue(errorValue)
        }
        val onShowError = errorValue as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-147105636)
        var emptyValue = composer.rememberedValue()
        if (emptyValue === empty) {
            emptyValue = StateToggleLambda(emptyState, 13)
            composer.updateRememberedValue(emptyValue)
        }
        val onShowEmpty = emptyValue as Function0<*>
        composer.endReplaceGroup()

        // Six PlayerActionLambda instances are made on the same holder, distinguished only by
        // codes 0 to 5.
        composer.startReplaceGroup(-147088941)
        val playInvalid = composer.changedInstance(holder)
        var playValue = composer.rememberedValue()
        if (playInvalid || playValue === empty) {
            playValue = PlayerActionLambda(holder, 0)
            composer.updateRememberedValue(playValue)
        }
        val onPlayerPlay = playValue as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-147085713)
        val pauseInvalid = composer.changedInstance(holder)
        var pauseValue = composer.rememberedValue()
        if (pauseInvalid || pauseValue === empty) {
            pauseValue = PlayerActionLambda(holder, 1)
            composer.updateRememberedValue(pauseValue)
        }
        val onPlayerPause = pauseValue as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-147120556)
        val muteInvalid = composer.changedInstance(holder)
        var muteValue = composer.rememberedValue()
        if (muteInvalid || muteValue === empty) {
            muteValue = PlayerActionLambda(holder, 2)
            composer.updateRememberedValue(muteValue)
        }
        val onPlayerMute = muteValue as Function0<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-147117515)
        val unmuteInvalid = composer.changedInstance(holder)
        var unmuteValue = composer.rememberedValue()
        if (unmuteInvalid || unmuteValue === empty) {
            unmuteValue = PlayerActionLambda(holder, 3)
            composer.updateRememberedValue(unmuteValue)
        }
        val onPlayerUnmute = unmuteValue as Function0<*>
        composer.endReplaceGroup()

        // Arguments are positional and must match ClipPage.render's parameter order. The player is
        // null on every page except the one chosen above, and the remaining values come straight
        // from the clip and the feed state.
        ClipPage.render(
            modifier,
            pageIndex,
            pagerState,
            source,
            player,
            clip.title,
            clip.subtitle,
            clip.caption,
            clip.duration,
            clip.views,
            onReact,
            clip.likeCount,
            isLiked,
            isDisliked,
            onNavigate,
            onPlayerToggle,
            isEnabled,
            text,
            ratio,
            clip.lyricsString,
            onPlayerEvent,
            onPlayerRestart,
            onClipSecondary,
            onClipPrimary,
            onShowLoading,
            onShowError,
            onShowEmpty,
            onPlayerPlay,
            onPlayerPause,
            onPlayerMute,
            onPlayerUnmute,
            composer,
            changed and 0x70 or 6,
            0,
            1794048,
            0,
            0
        )
        return Unit
    }
}
