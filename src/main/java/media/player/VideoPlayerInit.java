/*
 * Coroutine body that, when a player is present, attaches it to a PlayerView, loads one fixed
 * remote video and starts playback once the player is ready. With a null player it does nothing
 * and returns Unit. create and invoke build a fresh copy on each continuation, carrying the same
 * player and view.
 */
package media.player;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.common.MediaItem;

import androidx.media3.ui.PlayerView;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VideoPlayerInit extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer player;
    public final PlayerView playerWrapper;

    public VideoPlayerInit(ExoPlayer exoPlayer, PlayerView playerWrapper2, Continuation continuation) {
        super(2, continuation);
        this.player = exoPlayer;
        this.playerWrapper = playerWrapper2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoPlayerInit(this.player, this.playerWrapper, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoPlayerInit) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // playerWrapper has no null check of its own, so it must be non-null whenever player is.
        if (this.player != null) {
            // An ExoPlayer must be called from the thread it belongs to, so this body has to run
            // on that thread.
            this.playerWrapper.setPlayer(this.player);
            // setMediaItem clears the player's existing playlist and resets its position, so any
            // earlier item is replaced by this single remote URI.
            this.player.setMediaItem(MediaItem.fromUri("https://cdn1.media.example/video_output_a21beed3-aa7d-4220-88c3-e7c30ec694b7.mp4"));
            ExoPlayer playback = this.player;
            // prepare, then start as soon as ready
            playback.prepare();
            playback.setPlayWhenReady(true);
        }
        return Unit.INSTANCE;
    }
}
