package media.player;

import A7.G0_2;

import Cb.Function2;

import Db.ResultKt;

import Nb.CoroutineScope;

import androidx.media3.exoplayer.ExoPlayer;

import c3.MediaItem;

import j3.D_2;

import n4.z;

import ob.Unit;

import sb.Continuation;

import tb.CoroutineSingletons;

import ub.SuspendLambda;

/**
 * Coroutine body that attaches an ExoPlayer to the wrapper and starts a fixed clip.
 */
public final class VideoPlayerInit extends SuspendLambda implements Function2 {
    public final ExoPlayer player;
    public final z playerWrapper;

    public VideoPlayerInit(ExoPlayer exoPlayer, z playerWrapper2, Continuation continuation) {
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
        // With a null player nothing happens and the wrapper keeps whatever it held.
        if (this.player != null) {
            // The wrapper gets the player before media is set so it observes the whole setup.
            this.playerWrapper.setPlayer(this.player);
            ((G0_2) this.player).F0(MediaItem.fromUri("https://cdn1.media.example/video_output_a21beed3-aa7d-4220-88c3-e7c30ec694b7.mp4"));
            D_2 playback = (D_2) this.player;
            // prepare, then start as soon as ready
            playback.a();
            // Passing true starts playback on its own once preparation finishes.
            playback.o1(true);
        }
        return Unit.INSTANCE;
    }
}
