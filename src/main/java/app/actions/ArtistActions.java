/*
 * Builds no-argument profile actions over a ProfileViewModel, chosen by $r8$classId. Value 0
 * starts InitialEmitLambda in the view model's scope, 1 sends a follow request for the current
 * handle and follow state, and any other value plays the profile's clips starting from the first.
 * Branch 1 chains the service flow through FollowToggleUpdater and ProfileErrorLambda before
 * launching it in viewModelScope, so the local follow flag changes only as the service flow emits.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import Nb.B_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import Qb.v_2;
import app.model.LocalClipData;
import app.model.SongListData;
import app.playback.MediaManager;
import androidx.lifecycle.ViewModelKt;
import com.calvazo.android.common_networking.remote.entities.FollowArtistProfileSpec;
import app.clip.ui.PlayableTrackKt;
import kotlin.Unit;
import retrofit2.Response;

import java.util.ArrayList;

public final class ArtistActions implements Function0 {
    public final int $r8$classId;
    public final ProfileViewModel viewModel;

    public ArtistActions(ProfileViewModel profileViewModel, int i) {
        $r8$classId = i;
        viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0: {
                ProfileViewModel viewModel = this.viewModel;
                // Dereferences the view model, so a null one fails here; branch 1 and the default
                // branch instead skip the work and return Unit.
                viewModel.getClass();
                InitialEmitLambda initialEmitLambda = new InitialEmitLambda(viewModel, null);
                B_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, initialEmitLambda, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ProfileViewModel v = this.viewModel;
                if (v != null) {
                    Object value = v.uiState.getValue();
                    UiState state = (UiState) value;
                    Boolean isFollowing = state.isFollowing;
                    String handle = v.userHandle;
                    // The spec carries the follow state as it is before any toggle;
                    // FollowToggleUpdater flips uiState once for each Response the flow emits.
                    FollowArtistProfileSpec spec = new FollowArtistProfileSpec(handle, isFollowing);
                    Flow<Response<Unit>> flow = v.profilesService.followArtistProfile(spec);

                    FollowToggleUpdater collector = new FollowToggleUpdater(v, null);
                    Flow flow1 = FlowKt.onEach(flow, collector);

                    ProfileErrorLambda errorHandler = new ProfileErrorLambda(v, null, 4);
                    v_2 flow2 = new v_2(flow1, errorHandler);

                    FlowKt.launchIn(flow2, ViewModelKt.getViewModelScope(v));
                }
                return Unit.INSTANCE;
            }
            default: {
                ProfileViewModel instance = this.viewModel;
                if (instance != null) {
                    Object value = instance.uiState.getValue();
                    UiState uiState = (UiState) value;
                    Iterable songs = uiState.clips;
                    // Presizes the list to the clip count when the Iterable is a Collection,
                    // otherwise to 10.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(songs, 10);
                    ArrayList tracks = new ArrayList(capacity);
                    for (SongListData item : (Iterable<SongListData>) songs) {
                        LocalClipData track = PlayableTrackKt.toPlayableTrack(item);
                        tracks.add(track);
                    }
                    // With no clips nothing is played; with three clips, all three become tracks
                    // and playback starts at the first one.
                    if (tracks.isEmpty()) {
                        return Unit.INSTANCE;
                    }
                    LocalClipData startTrack = (LocalClipData) kotlin.collections.CollectionsKt.first(tracks);
                    MediaManager controller = instance.mediaManager;
                    controller.playSongList(tracks, startTrack);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
