/*
 * Backs a profile screen by reading a typed route from SavedStateHandle to learn the handle and
 * whether the profile is the user's own, then filling a MutableStateFlow of UiState from the
 * profiles service. The state starts with isLoading true and empty data, and loadArtistProfile
 * either replaces it with the server's profile or only clears the loading flag. For the own
 * profile, each userState emission triggers a reload and item flag events patch a clip's isPublic.
 * For any profile, search events patch a clip's reaction. All collections run in viewModelScope
 * and report failures to Crashlytics.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import mapping.toSongItem
import app.onboarding.screens.getCrashlytics
import app.playback.MediaManager
import app.playback.MediaMetadataManager
import app.playback.SongGenerationStore
import app.usage.UsageGate
import coroutine.state.SessionConfigRepository
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ProfileViewModel(
        savedStateHandle: SavedStateHandle,
        val sessionService: SessionConfigService,
        @JvmField val profilesService: ProfilesService,
        val genService: GenService,
        val playlistService: PlaylistService,
        @JvmField val mediaManager: MediaManager,
        userSessionManager: SessionConfigRepository,
        appReviewManager: UsageGate,
        mediaMetadataManager: MediaMetadataManager,
        songGenerationStateManager: SongGenerationStore
) : ViewModel() {
    private val route =
            savedStateHandle.toRoute<NavDestination.ProfileNav.ProfileScreenDestination>()
    private val self = route.isSelf
    @JvmField
    val userHandle = route.userHandle
    /**
     * Read once at construction; nothing here observes later changes, so uiState keeps this
     * initial value.
     */
    private val isSongGenerating = songGenerationStateManager.state.value.isGenerating()
    @JvmField
    val uiState =
            MutableStateFlow(
                    UiState(
                            isSelf = self,
                            isLoading = true,
                            isFollowing = false,
                            userHandle = userHandle,
                            avatarImageUrl = "",
                            userName = "",
                            playlists = emptyList(),
                            clips = emptyList(),
                            deletedSong = null,
                            songIdToOperate = null,
                            snackBarMessage = "",
                            isSongGenerating = isSongGenerating
                    )
            )

    /**
     * No replay and no buffer, so emit suspends until every current subscriber takes the event,
     * and an event emitted with no subscriber is lost.
     */
    val events = MutableSharedFlow<Event>()

    init {
        if (self) {
            // The own profile has no immediate load: loading starts when userState first emits and
            // repeats on each emission. Once catch records an exception the flow completes, so
            // later emissions no longer reload.
            userSessionManager
                    .userState
                    .onEach { loadArtistProfile(userHandle) }
                    .catch { e -> getCrashlytics().recordException(e) }
                    .launchIn(viewModelScope)
            mediaMetadataManager
                    .itemFlagFlow
                    .onEach { event ->
                        val song = uiState.value.clips.firstOrNull { it.id == event.clipId }
                        // Skips the update when the flag already matches, so repeated events leave
                        // the state untouched.
                        if (song != null && song.isPublic != event.isPublic) {
                            uiState.update {
                                it.copy(
                                        clips =
                                                it.clips.map { clip ->
                                                    if (clip.id == song.id) {
                                                        // Writes a copy of the clip found above rather than
                                                        // the lambda's clip, changing only isPublic.
                                                        song.copy(isPublic = event.isPublic)
                                                    } else {
                                                        clip
                                                    }
                                                }
                                )
                            }
                        }
                    }
                    .catch { e -> getCrashlytics().recordException(e) }
                    .launchIn(viewModelScope)
        } else {
            // Another user's profile loads once, immediately, with no reload trigger.
            loadArtistProfile(userHandle)
        }

        // Runs for own and other profiles alike, with the same lookup and skip rule as the
        // isPublic handler, applied to reaction.
        mediaMetadataManager
                .songSearchEvents
                .onEach { event ->
                    val song = uiState.value.clips.firstOrNull { it.id == event.clipId }
                    if (song != null && song.reaction != event.reaction) {
                        uiState.update {
                            it.copy(
                                    clips =
                                            it.clips.map { clip ->
                                                if (clip.id == song.id) {
                                                    song.copy(reaction = event.reaction)
                                                } else {
                                                    clip
                                                }
                                            }
                            )
                        }
                    }
                }
                .catch { e -> getCrashlytics().recordException(e) }
                .launchIn(viewModelScope)
    }

    /**
     * Each call launches its own collection in viewModelScope and earlier ones are not cancelled,
     * so when calls overlap, whichever response is processed last decides the state.
     */
    fun loadArtistProfile(handle: String) {
        profilesService
                .getArtistProfile(
                        handle = handle,
                        playlistsSortBy = "upvote_count",
                        clipsSortBy = "upvote_count"
                )
                .onEach { response ->
                    if (response.raw().isSuccessful) {
                        val artistProfile = response.body()
                        val avatarImageUrl = artistProfile?.avatarImageUrl.orEmpty()
                        val userName = artistProfile?.displayName.orEmpty()
                        val clips =
                                artistProfile?.clips.orEmpty().map {
                                    it.toSongItem()
                                }
                        val playlists = artistProfile?.playlists.orEmpty()
                        val isFollowing = artistProfile?.isFollowing == true
                        uiState.update {
                            it.copy(
                                    isLoading = false,
                                    isFollowing = isFollowing,
                                    userHandle = handle,
                                    avatarImageUrl = avatarImageUrl,
                                    userName = userName,
                                    playlists = playlists,
                                    clips = clips
                            )
                        }
                    } else {
                        // A 404, for example, only clears isLoading; name, avatar, playlists and
                        // clips keep their previous values, which are empty on the first load.
                        uiState.update { it.copy(isLoading = false) }
                    }
                }
                .catch { e ->
                    getCrashlytics().recordException(e)
                    // A thrown error is recorded and the loading flag cleared the same way; catch
                    // ends the flow, so nothing more is collected from this request.
                    uiState.update { it.copy(isLoading = false) }
                }
                .launchIn(viewModelScope)
    }
}
