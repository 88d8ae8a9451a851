/*
 * One Function0 class serves many click handlers: the action number chosen at construction selects
 * which HomeViewModel operation invoke runs. Actions 0 to 3 each select a home destination, and
 * action 2 first clears the last uiState field. Actions 4 and 5 drive the media controller, and 6
 * and 7 both start the initial load. Any other number returns a SuspendFlow wrapping a
 * NavFlowCoroutine instead of Unit.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

import app.flow.SuspendFlow;
import app.playback.MediaPlaybackController;
import app.playback.MediaPlayerState;
import com.calvazo.android.ui.screens.navigation.NavDestination;

public final class NavClickHandler implements kotlin.jvm.functions.Function0 {
    /**
     * Selector fixed per instance; values outside 0 to 7, negatives included, fall to the default
     * branch.
     */
    public final int action;
    public final HomeViewModel viewModel;

    public NavClickHandler(HomeViewModel homeViewModel, int i) {
        this.action = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        HomeViewModel homeViewModel;
        switch (this.action) {
            case 0:
                NavDestination.HomeNav.ExploreScreenDestination destination = NavDestination.HomeNav.ExploreScreenDestination.INSTANCE;
                homeViewModel = this.viewModel;
                homeViewModel.selectDestination(destination);
                return Unit.INSTANCE;
            case 1:
                NavDestination.HomeNav.LibraryScreenDestination destination2 = NavDestination.HomeNav.LibraryScreenDestination.INSTANCE;
                homeViewModel = this.viewModel;
                homeViewModel.selectDestination(destination2);
                return Unit.INSTANCE;
            case 2:
                homeViewModel = this.viewModel;
                MutableStateFlow uiState;
                Object value;
                // Compare-and-set loop: it reads the current state and builds a copy with every
                // field kept except the last, which is set to false. If another writer replaced
                // the state meanwhile, it retries, so no concurrent update is lost.
                do {
                    uiState = homeViewModel.uiState;
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, ((HomeUiState) value).copy(((HomeUiState) value).getMyUserAvatarUrl(), ((HomeUiState) value).getMyUserHandle(), ((HomeUiState) value).getStartedPlayingMusic(), ((HomeUiState) value).getLoading(), ((HomeUiState) value).getNowPlayingTitle(), ((HomeUiState) value).isPlaying(), ((HomeUiState) value).getAlbumImageUrl(), ((HomeUiState) value).getArtistName(), ((HomeUiState) value).getAlertNumber(), ((HomeUiState) value).getSelectedTabDestination(), ((HomeUiState) value).getTopBarDisplay(), ((HomeUiState) value).getShowingV4Dialog(), ((HomeUiState) value).getV4DialogType(), false)));
                // Runs only after the state write has succeeded, so the notification destination
                // is selected with the flag already false.
                homeViewModel.selectDestination(NavDestination.HomeNav.NotificationScreenDestination.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                NavDestination.HomeNav.MyProfileScreenDestination destination3 = NavDestination.HomeNav.MyProfileScreenDestination.INSTANCE;
                homeViewModel = this.viewModel;
                homeViewModel.selectDestination(destination3);
                return Unit.INSTANCE;
            case 4:
                // mediaManager is cast to MediaPlaybackController; any other runtime type throws
                // ClassCastException.
                MediaPlaybackController mediaPlaybackController = (MediaPlaybackController) this.viewModel.mediaManager;
                // Toggles from the current state: when isPlaying is true this calls
                // setPlayWhenReady(false), and when it is false, setPlayWhenReady(true).
                mediaPlaybackController.setPlayWhenReady(!((MediaPlayerState) mediaPlaybackController.getState().getValue()).isPlaying());
                return Unit.INSTANCE;
            case 5:
                MediaPlaybackController mediaPlaybackController2 = (MediaPlaybackController) this.viewModel.mediaManager;
                mediaPlaybackController2.skipToNextClip();
                return Unit.INSTANCE;
            case 6:
                homeViewModel = this.viewModel;
                homeViewModel.launchInitialLoad();
                return Unit.INSTANCE;
            case 7:
                homeViewModel = this.viewModel;
                homeViewModel.launchInitialLoad();
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this one returns a SuspendFlow object rather than
                // Unit; the coroutine is created with a null continuation.
                NavFlowCoroutine navFlowCoroutine = new NavFlowCoroutine(this.viewModel, null);
                return new SuspendFlow(navFlowCoroutine);
        }
    }
}
