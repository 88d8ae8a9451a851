package app.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.account.AccountViewModel
import app.comments2.CommentViewModel
import app.main.MainViewModel
import app.model.LocalClipData
import app.model.SongListData
import app.network.ConnectivityCallback
import app.network.NetworkStatusTracker
import login.AuthenticationItem
import app.paywall.BillingViewModel
import app.paywall.MergedSunoBillingRevCatPlan
import app.playlist.ui.SearchViewModel
import app.playlist.ui2.PlaylistUiState
import app.playlist.ui2.PlaylistViewModel
import app.search.selectCategory
import app.prefs.ThemeMode
import app.songlist.SongListResult
import songlist.SongListViewModel
import app.theme.ThemeViewModel
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenViewModel
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenEvent
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenState
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameEvent
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameState
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel
import java.io.File
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt

/**
 * Dispatches a zero-argument action by variant; target and argument are cast to the types each
 * variant expects, so a mismatch throws ClassCastException.
 */
class ActionInvoker(
    val variant: Int, val target: Any?, val argument: Any?
) : () -> Any? {

    /**
     * Builds the playlist share action (variant 15) with the context as target and the playlist
     * state as argument.
     */
    constructor(state: PlaylistUiState?, context: Context) : this(15, context, state)

    /**
     * Variants that produce a value return it; all others return Unit.
     */
    override operator fun invoke(): Any? {
        when (variant) {
            0 -> {
                // Shares the artist handle as plain text through the system chooser; target must
                // be a Context and argument an ArtistUiState.
                Intent().also { intent ->
                    intent.action = "android.intent.action.SEND"
                    intent.type = "text/plain"
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        (target as Context).getString(
                            2131886922,
                            (argument as ArtistUiState).userHandle
                        )
                    )
                    intent.putExtra(
                        "android.intent.extra.TITLE",
                        (target as Context).getString(2131886923)
                    )
                    (target as Context).startActivity(
                        Intent.createChooser(
                            intent,
                            null
                        )
                    )
                }
            }
            1 -> (target as ThemeViewModel).setThemeMode((argument as ThemeMode))
            2 -> (target as BillingViewModel).purchase((argument as MergedSunoBillingRevCatPlan))
            3 -> {
                (target as AccountViewModel).resetUiState()
                (argument as () -> Unit).invoke()
            }
            4 -> selectCategory(
                target as SearchViewModel,
                argument as MutableState<Boolean>,
                ""
            )
            5 -> (target as NetworkStatusTracker).connectivityManager.unregisterNetworkCallback(argument as ConnectivityCallback)
            // Returns the first match of the regex in the string, or null when none matches.
            6 -> return (target as Regex).find(argument as String)
            // Nothing is passed on when the clip has no link.
            7 -> (target as LocalClipData).link?.let {
                (argument as (String) -> Unit).invoke(it)
            }
            8 -> {
                val inputs = argument as AuthenticationItem
                (target as LoginScreenViewModel).onEvent(inputs.event)
            }
            // A null view model skips the event entirely.
            9 -> (target as LoginPhoneNumberScreenViewModel?)?.onEvent(
                LoginPhoneNumberScreenEvent.AttemptToSignUpWithPhoneNumberEvent(
                    (argument as MutableState<String>).value
                )
            )
            10 -> (target as ValidatePhoneNumberViewModel).onEvent(
                LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted(
                    (argument as MutableState<String>).value
                )
            )
            11 -> (target as OnboardingUsernameHandleViewModel).onEvent(
                OnboardingUsernameHandleScreenEvent.OnSaveClicked(
                    (argument as OnboardingUsernameHandleScreenState).userHandle
                )
            )
            12 -> (target as OnboardingWhatsYourNameViewModel).onEvent(
                OnboardingWhatsYourNameEvent.OnSaveClicked(
                    (argument as OnboardingWhatsYourNameState).displayName
                )
            )
            // The flag is cleared before the callback runs, so the callback sees it as false.
            13 -> {
                (argument as MutableState<Boolean>).value = false
                (target as () -> Unit).invoke()
            }
            // Passes the handle on only when both the state and its handle are non-null.
            14 -> (target as PlaylistUiState?)?.userHandle?.let {
                (argument as (String) -> Unit)(
                    it
                )
            }
            15 -> {
                // A null state or playlist leaves link null, which takes the non-owned branch
                // below.
                val link = (argument as PlaylistUiState?)?.playlist

                // Owned playlists use one share string and all others another; when link is null
                // the id argument is null too.
                val shareText = if (link != null && link.isOwned) {
                    (target as Context).getString(2131886917, link.id)
                } else {
                    (target as Context).getString(2131886915, link?.id)
                }

                Intent().also { intent ->
                    intent.action = "android.intent.action.SEND"
                    intent.type = "text/plain"
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        shareText
                    )
                    (target as Context).startActivity(
                        Intent.createChooser(
                            intent,
                            null
                        )
                    )
                }
            }
            // Counts a play and starts playback for the first clip only; an empty or null list
            // does nothing.
            16 -> (target as PlaylistUiState?)?.songListData?.firstOrNull()?.let { clip ->
                (argument as PlaylistViewModel).apply {
                    // The count is incremented before playback begins, for the same clip id.
                    incrementPlayCount(clip.id)
                    playClip(clip.id)
                }
            }
            // Runs target before argument.
            17 -> {
                (target as () -> Unit).invoke()
                (argument as () -> Unit).invoke()
            }
            // Dismisses the review dialog, then sets the flag to true.
            18 -> {
                (target as MainViewModel).dismissAppReviewDialog()
                (argument as MutableState<Boolean>).value = true
            }
            // Variants 19 through 24 return their call's result instead of Unit.
            19 -> return SealedClassSerializer.c(target as String, argument as SealedClassSerializer<*>)
            20 -> return EnumSerializer.a(target as EnumSerializer<*>, argument as String)
            21 -> return ObjectSerializer.b(target as String, argument as ObjectSerializer<*>)
            22 -> return JsonNamesMapKt.a(target as SerialDescriptor, argument as Json)
            23 -> return JsonNamesMapKt.b(target as SerialDescriptor, argument as JsonNamingStrategy)
            24 -> return N7.r_2.o(Pair(target as q5.f_2, argument as Ib.c_2))
            25 -> {
                (target as CommentViewModel).selectComment(null)
                // The selection is cleared before argument is handed to c1.h_2.a.
                c1.h_2.a(argument as c1.h_2)
            }
            // Copies the target string into the mutable state.
            26 -> (argument as MutableState<String>).value = (target as String)
            27 -> (target as SongListResult).song?.link?.let {
                (argument as (String) -> Unit)(
                    it
                )
            }
            // Flips visibility: a public song becomes private and a private one public.
            28 -> {
                val item = argument as SongListData
                (target as SongListViewModel).setSongVisibility(item.id, !item.isPublic)
            }
            else -> {
                // Every unlisted variant, including negatives, treats argument as a local file and
                // target as the player.
                val mediaItem = c3.G_2.b(Uri.fromFile(argument as File))
                val player = target as ExoPlayer
                (player as A7.G0_2).F0(mediaItem)
                (player as j3.D_2).a()
                (player as A7.G0_2).f()
            }
        }
        // Also reached after the Intent.also blocks and let calls, whose values are discarded.
        return Unit
    }
}
