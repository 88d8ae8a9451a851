package app.actions;

import Cb.Function0;
import Nb.B_2;
import Qb.Flow;
import Qb.e0_2;
import Qb.v_2;
import H8.FlatMapLatestFlow;
import app.model.LocalClipData;
import app.model.SongListData;
import app.playback.MediaPlaybackController;
import androidx.lifecycle.ViewModelKt;
import com.calvazo.android.common_networking.remote.entities.FollowArtistProfileSpec;
import app.clip.ui.ClipUiUtils;
import ob.Unit;
import yc.N_2;

import java.util.ArrayList;

/**
 * Artist screen actions chosen by class id: 0 starts the initial load, 1 toggles follow, and any
 * other id plays all clips.
 */
public final class ArtistActions implements Function0 {
    public final int $r8$classId;
    public final ArtistViewModel viewModel;

    public ArtistActions(ArtistViewModel artistViewModel, int i) {
        $r8$classId = i;
        viewModel = artistViewModel;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0: {
                ArtistViewModel viewModel = this.viewModel;
                viewModel.getClass();
                InitialEmitLambda initialEmitLambda = new InitialEmitLambda(viewModel, null);
                B_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, initialEmitLambda, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ArtistViewModel v = this.viewModel;
                // A null view model makes the action do nothing.
                if (v != null) {
                    Object value = v.uiState.getValue();
                    ArtistUiState state = (ArtistUiState) value;
                    Boolean isFollowing = state.isFollowing;
                    String handle = v.userHandle;
                    // The current isFollowing value is sent as read; the local flag is flipped
                    // only when the request emits.
                    FollowArtistProfileSpec spec = new FollowArtistProfileSpec(handle, isFollowing);
                    Flow<N_2<Unit>> flow = v.profilesService.followArtistProfile(spec);

                    FollowToggleUpdater collector = new FollowToggleUpdater(v, null);
                    FlatMapLatestFlow flow1 = new FlatMapLatestFlow(3, flow, collector);

                    ProfileErrorLambda errorHandler = new ProfileErrorLambda(v, null, 4);
                    // Failures in the request stream go to the error handler instead of ending the
                    // collection in the scope.
                    v_2 flow2 = new v_2(flow1, errorHandler);

                    e0_2.q(flow2, ViewModelKt.getViewModelScope(v));
                }
                return Unit.INSTANCE;
            }
            default: {
                ArtistViewModel instance = this.viewModel;
                if (instance != null) {
                    Object value = instance.uiState.getValue();
                    ArtistUiState uiState = (ArtistUiState) value;
                    Iterable songs = uiState.clips;
                    // The list is sized ahead from the clip count, with 10 used when the count is
                    // not known.
                    int capacity = pb.q_2.E(songs, 10);
                    ArrayList tracks = new ArrayList(capacity);
                    for (SongListData item : (Iterable<SongListData>) songs) {
                        LocalClipData track = ClipUiUtils.toPlayableTrack(item);
                        tracks.add(track);
                    }
                    // Playback starts from the first mapped track.
                    LocalClipData startTrack = (LocalClipData) pb.u_2.U(tracks);
                    MediaPlaybackController controller = (MediaPlaybackController) instance.mediaManager;
                    controller.playSongList(tracks, startTrack);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
