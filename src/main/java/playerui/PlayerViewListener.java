/*
 * Forwards player events to a PlayerView. Playback and position changes decide whether the
 * controller is hidden or shown, cues go to the subtitle view, timeline changes refresh the track
 * display, and the first rendered frame hides the shutter; a click toggles the controller.
 * lastPeriodUid, together with the reusable period, lets onTimelineChanged skip a refresh while
 * the player stays in the window whose tracks it last saw.
 */
package playerui;

import android.view.SurfaceView;
import android.view.View;

import androidx.media3.ui.SubtitleView;

import media.Period;
import media.PlaybackParameters;
import media.Player;
import media.PlayerListener;
import media.PositionInfo;
import media.Timeline;
import media.TimelineUpdate;

import text.CueGroup;

import mediautil.Util;

import tasks.CopyTask;

import cache.SizeLimitedCache;

import refresh.ViewRefresher;

public final class PlayerViewListener implements PlayerListener, View.OnClickListener, ClickFactory, MviReducer {

    public final PlayerView playerView;

    /**
     * Scratch Period that timeline.getPeriod fills in place, reused across calls rather than
     * allocated for each event.
     */
    public final Period period;
    /**
     * Uid of the period recorded when tracks were last available; null after an empty timeline or
     * once the period no longer matches the current window.
     */
    public Object lastPeriodUid;

    public PlayerViewListener(PlayerView playerView) {
        this.playerView = playerView;

        this.period = new Period();
    }

    @Override
    public final void onPlayWhenReadyChanged(int playbackState, boolean playWhenReady) {
        PlayerView playerView = this.playerView;

        playerView.updateLoadingIndicator();

        // Hiding wins over showing: with auto-hide active and hideOnPlaybackChange set, the
        // controller is hidden if one exists; otherwise maybeShowController(false) runs.
        if (playerView.isAutoHideActive() && playerView.hideOnPlaybackChange) {
            ServiceTask task = playerView.controller;

            if (task != null) {
                task.hide();
            }
        } else {
            playerView.maybeShowController(false);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        PlayerView playerView = this.playerView;

        playerView.updateLoadingIndicator();

        playerView.updateStatusViews();

        if (playerView.isAutoHideActive() && playerView.hideOnPlaybackChange) {
            ServiceTask task = playerView.controller;

            if (task != null) {
                task.hide();
            }
        } else {
            playerView.maybeShowController(false);
        }
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        SubtitleView subtitleView = playerView.subtitleView;

        if (subtitleView != null) {
            subtitleView.setCues(cueGroup.cues);
        }
    }

    @Override
    public final void onTimelineChanged(TimelineUpdate timelineUpdate) {
        PlayerView playerView = this.playerView;

        Player player = playerView.player;

        // getClass() throws NullPointerException when no player is attached, so the rest of the
        // method can assume one.
        player.getClass();

        Timeline timeline;

        // Without command 17 the timeline is not read and Timeline.EMPTY is used instead, which
        // clears lastPeriodUid below.
        if (player.hasCommand(17)) {
            timeline = player.getTimeline();
        } else {
            timeline = Timeline.EMPTY;
        }

        if (timeline.isEmpty()) {
            lastPeriodUid = null;
        } else if (!player.hasCommand(30) || player.getCurrentTracks().groups.isEmpty()) {
            Object lastPeriodUid = this.lastPeriodUid;

            if (lastPeriodUid != null) {
                int indexOfPeriod = timeline.getIndexOfPeriod(lastPeriodUid);

                if (indexOfPeriod != -1) {
                    if (player.getCurrentWindowIndex() == timeline.getPeriod(indexOfPeriod, period, /* setIds */ false).windowIndex) {
                        return;
                    }
                }

                 this.lastPeriodUid = null;
            }
        } else {
            // Passing setIds true makes getPeriod fill uid, which is saved for later comparison.
            Period period = timeline.getPeriod(player.getCurrentPeriodIndex(), this.period, /* setIds */ true);

            lastPeriodUid = period.uid;
        }

        playerView.refreshForTracks(false);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        if (!playbackParameters.equals(PlaybackParameters.DEFAULT)) {
            PlayerView playerView = this.playerView;

            Player player = playerView.player;

            // Applied only when the parameters differ from DEFAULT, a player is attached, and its
            // playback state is not 1.
            if (player != null && player.getPlaybackState() != 1) {
                playerView.applyPlaybackParameters();
            }
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        PlayerView playerView = this.playerView;

        // Unlike the playback callbacks, a discontinuity can only hide the controller, never show
        // it.
        if (playerView.isAutoHideActive() && playerView.hideOnPlaybackChange) {
            ServiceTask task = playerView.controller;

            if (task != null) {
                task.hide();
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerView playerView = this.playerView;

        // Nothing happens without a shutter view; otherwise the image view is hidden if an image
        // is shown, or refreshed through updateImageView if not.
        if (playerView.shutterView != null) {
            playerView.shutterView.setVisibility(View.INVISIBLE);

            if (playerView.isImageShown()) {
                if (playerView.imageView != null) {
                    playerView.imageView.setVisibility(View.INVISIBLE);
                }
            } else {
                playerView.updateImageView();
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        // Runs only on SDK 34 with a SurfaceView and surfaceWorkaroundEnabled set. The CopyTask is
        // posted to the handler, so it runs later rather than inside this callback, and
        // cache.getClass() fails fast if cache is null.
        if (Util.SDK_INT == 34) {
            PlayerView playerView = this.playerView;

            if (playerView.surfaceView instanceof SurfaceView) {
                if (playerView.surfaceWorkaroundEnabled) {
                    SizeLimitedCache cache = playerView.cache;

                    cache.getClass();

                    playerView.handler.post(
                        new CopyTask(
                            5,
                            cache,
                            (SurfaceView) playerView.surfaceView,
                            new ViewRefresher(playerView, 27)
                        )
                    );
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        playerView.toggleControllerVisibility();
    }
}
