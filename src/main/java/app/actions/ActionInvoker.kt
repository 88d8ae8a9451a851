/*
 * Bundles many small UI callbacks into one function object: the integer variant picks a branch in
 * invoke, and target and argument are cast to whatever that branch expects. The branches cover
 * sending share text through a system chooser, dispatching view-model events, flipping state flags
 * and starting playback of a local file. Callers must pair each variant with matching target and
 * argument types, because a mismatch only fails, with a ClassCastException, when the object is
 * invoked.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.account.AccountViewModel
import app.comments2.CommentViewModel
import app.main.MainViewModel
import app.model.SongListData
import app.network.ConnectivityCallback
import app.network.NetworkStatusTracker
import login.AuthenticationItem
import app.paywall.BillingViewModel
import app.paywall.MergedSunoBillingRevCatPlan
import app.playlist.ui2.PlaylistUiState
import app.playlist.ui2.PlaylistViewModel
import app.prefs.ThemeMode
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
import androidx.compose.ui.focus.FocusManager
import androidx.media3.common.MediaItem

class ActionInvoker(
    val variant: Int, val target: Any?, val argument: Any?
) : () -> Any? {

    /**
     * Secondary constructor for the playlist share action: it maps to variant 15, with the context
     * as target and the nullable playlist state as argument, which is exactly what that branch
     * casts.
     */
    constructor(state: PlaylistUiState?, context: Context) : this(15, context, state)

    /**
     * Returns Unit for every branch except variant 6, whose regex match result (possibly null) is
     * returned directly. A variant without its own branch, such as 4 or 7, runs the file playback
     * in the else branch.
     */
    override operator fun invoke(): Any? {
        when (variant) {
            0 -> {
                // Builds a plain-text send intent whose text is a string resource formatted with
                // the user handle. It is wrapped in a chooser with a null chooser title, so the
                // user picks the receiving app.
                Intent().also { intent ->
                    intent.action = "android.intent.action.SEND"
                    intent.type = "text/plain"
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        (target as Context).getString(
                            2131886922,
                            (argument as UiState).userHandle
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
            // Resets the account UI state before running the follow-up callback, so the callback
            // already sees the reset state.
            3 -> {
                (target as AccountViewModel).resetUiState()
                (argument as () -> Unit).invoke()
            }
            // The argument must be the same callback instance that was registered earlier with
            // this tracker's connectivity manager.
            5 -> (target as NetworkStatusTracker).connectivityManager.unregisterNetworkCallback(argument as ConnectivityCallback)
            6 -> return (target as Regex).find(argument as String)
            8 -> {
                val inputs = argument as AuthenticationItem
                (target as LoginScreenViewModel).sendEvent(inputs.event)
            }
            // The target is nullable here, and a null view model skips the event. The phone number
            // is read from the state when the object is invoked, not when it is built.
            9 -> (target as LoginPhoneNumberScreenViewModel?)?.sendEvent(
                LoginPhoneNumberScreenEvent.AttemptToSignUpWithPhoneNumberEvent(
                    (argument as MutableState<String>).value
                )
            )
            10 -> (target as ValidatePhoneNumberViewModel).sendEvent(
                LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted(
                    (argument as MutableState<String>).value
                )
            )
            11 -> (target as OnboardingUsernameHandleViewModel).sendEvent(
                OnboardingUsernameHandleScreenEvent.OnSaveClicked(
                    (argument as OnboardingUsernameHandleScreenState).userHandle
                )
            )
            12 -> (target as OnboardingWhatsYourNameViewModel).sendEvent(
                OnboardingWhatsYourNameEvent.OnSaveClicked(
                    (argument as OnboardingWhatsYourNameState).displayName
                )
            )
            // Clears the flag before running the callback, so a callback that reads the flag
            // already sees false.
            13 -> {
                (argument as MutableState<Boolean>).value = false
                (target as () -> Unit).invoke()
            }
            // The callback runs only when both the state and its user handle are non-null.
            14 -> (target as PlaylistUiState?)?.userHandle?.let {
                (argument as (String) -> Unit)(
                    it
                )
            }
            15 -> {
                val link = (argument as PlaylistUiState?)?.playlist

                // Owned playlists use one share string resource and everything else uses another.
                // When the state or its playlist is null, the id passed in for formatting is null.
                // For example, a playlist with id p1 that is not owned goes to the second
                // resource, formatted with p1.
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
            // Only the first song in the list is acted on; a null state, a null list or an empty
            // list does nothing.
            16 -> (target as PlaylistUiState?)?.songListData?.firstOrNull()?.let { clip ->
                (argument as PlaylistViewModel).apply {
                    // The play count is incremented before playback of that same clip id starts.
                    incrementPlayCount(clip.id)
                    playClip(clip.id)
                }
            }
            17 -> {
                (target as () -> Unit).invoke()
                (argument as () -> Unit).invoke()
            }
            18 -> {
                (target as MainViewModel).dismissAppReviewDialog()
                (argument as MutableState<Boolean>).value = true
            }
            // Clears the comment reply target, then drops focus so the input no longer holds it.
            25 -> {
                (target as CommentViewModel).setReplyTarget(null)
                (argument as FocusManager).clearFocus()
            }
            26 -> (argument as MutableState<String>).value = (target as String)
            else -> {
                // The argument must be a File; it is turned into a file URI media item.
                val mediaItem = MediaItem.fromUri(Uri.fromFile(argument as File))
                val player = target as ExoPlayer
                // setMediaItem replaces whatever the player held, prepare starts loading the new
                // item, and play begins playback once it is ready.
                player.setMediaItem(mediaItem)
                player.prepare()
                player.play()
            }
        }
        return Unit
    }
}
