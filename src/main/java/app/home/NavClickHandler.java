package app.home;

import Qb.o0_2;

import app.flow.SuspendFlow;
import app.playback.MediaPlaybackController;
import app.playback.MediaPlayerState;
import com.calvazo.android.ui.screens.navigation.NavDestination;

/**
 * Zero-argument callback whose behaviour is chosen by the action code passed at construction;
 * codes above 7 return a flow.
 */
public final class NavClickHandler implements Cb.a_2 {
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
                return ob.E_2.a;
            case 1:
                NavDestination.HomeNav.LibraryScreenDestination destination2 = NavDestination.HomeNav.LibraryScreenDestination.INSTANCE;
                homeViewModel = this.viewModel;
                homeViewModel.selectDestination(destination2);
                return ob.E_2.a;
            // Opening notifications first clears one flag in uiState (mask 8191 keeps every other
            // field), then navigates.
            case 2:
                homeViewModel = this.viewModel;
                o0_2 uiState;
                Object value;
                // Retries until compareAndSet succeeds so a concurrent state change is not
                // overwritten.
                do {
                    uiState = homeViewModel.uiState;
                    value = uiState.getValue();
                } while (!uiState.i(value, HomeUiState.copy((HomeUiState) value, null, false, null, false, null, null, null, false, null, false, 8191)));
                homeViewModel.selectDestination(NavDestination.HomeNav.NotificationScreenDestination.INSTANCE);
                return ob.E_2.a;
            case 3:
                NavDestination.HomeNav.MyProfileScreenDestination destination3 = NavDestination.HomeNav.MyProfileScreenDestination.INSTANCE;
                homeViewModel = this.viewModel;
                homeViewModel.selectDestination(destination3);
                return ob.E_2.a;
            case 4:
                MediaPlaybackController mediaPlaybackController = (MediaPlaybackController) this.viewModel.mediaManager;
                // Toggles playback: asks to play when the current state is not playing, and to
                // pause when it is.
                mediaPlaybackController.setPlayWhenReady(!((MediaPlayerState) mediaPlaybackController.state.getValue()).isPlaying);
                return ob.E_2.a;
            case 5:
                MediaPlaybackController mediaPlaybackController2 = (MediaPlaybackController) this.viewModel.mediaManager;
                mediaPlaybackController2.skipToNextClip();
                return ob.E_2.a;
            // Cases 6 and 7 both restart the initial load; they share the same behaviour.
            case 6:
                homeViewModel = this.viewModel;
                homeViewModel.launchInitialLoad();
                return ob.E_2.a;
            case 7:
                homeViewModel = this.viewModel;
                homeViewModel.launchInitialLoad();
                return ob.E_2.a;
            default:
                // Every unlisted action code, including negatives, falls through to here and
                // returns a new flow, not Unit.
                NavFlowCoroutine navFlowCoroutine = new NavFlowCoroutine(this.viewModel, null);
                return new SuspendFlow(navFlowCoroutine);
        }
    }
}
