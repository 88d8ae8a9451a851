/*
 * Provides default playback-control behaviour for a subclass that must also be a j3.D_2, because
 * nearly every method casts this to that type. Next, previous, seek-by-offset and seek-to-position
 * requests all end in one abstract seekToItem call. Timeline queries read an entry through
 * c3.e0_2.m and pass the shared holder as a c3.d0_2. The holder is set once by whichever
 * constructor runs, so methods that cast it only work after the matching constructor. Timeline
 * queries need the c3.d0_2 that the int constructor creates for any kind but 5, and
 * initializeService needs the AppMeasurementService constructor.
 */
package app.measurement;

import android.content.Context;
import android.media.MediaCodecInfo;

import androidx.camera.video.internal.encoder.InvalidConfigException;

import java.util.Objects;

public abstract class BasePlayer implements AppServices, c3.V_2 {
    public final Object holder;

    public BasePlayer(Object holder) {
        this.holder = holder;
    }

    /**
     * Passes the service to d7.y_2.h and keeps it as holder. initializeService later casts holder
     * back to AppMeasurementService.
     */
    public BasePlayer(AppMeasurementService service) {
        d7.y_2.h(service);
        this.holder = service;
    }

    public BasePlayer(int kind) {
        // Kind 5 stores the result of L0.d_2.I(Boolean.FALSE). Every other value stores a new
        // c3.d0_2, the type the timeline queries below cast holder to.
        switch (kind) {
            case 5:
                holder = L0.d_2.I(Boolean.FALSE);
                return;
            default:
                holder = new c3.d0_2();
                return;
        }
    }

    public BasePlayer(MediaCodecInfo info, String mimeType) throws InvalidConfigException {
        // Any RuntimeException from the lookup is rethrown as InvalidConfigException naming the
        // mime type. This includes the NullPointerException from requireNonNull when
        // getCapabilitiesForType returns null.
        try {
            MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(mimeType);
            Objects.requireNonNull(capabilities);
            holder = capabilities;
            return;
        } catch (RuntimeException e) {
            throw new InvalidConfigException(u.r_2.d("Unable to get CodecCapabilities for mime: ", mimeType), e);
        }
    }

    /**
     * Passes index and index + 1 to f1, the same call shape that removeAllMediaItems uses with 0
     * and Integer.MAX_VALUE.
     */
    public void removeMediaItem(int index) {
        ((j3.D_2) this).f1(index, index + 1);
    }

    public abstract void seekToItem(int index, long positionMs, boolean isRepeatingCurrentItem);

    /**
     * The target is U() plus offsetMs, capped at K() unless K() is the sentinel
     * -9223372036854775807L, and then floored at 0. With U() 5000 and K() 12000, an offset of
     * 15000 gives 12000 and an offset of -10000 gives 0.
     */
    public void seekByOffset(int command, long offsetMs) {
        j3.D_2 player = (j3.D_2) this;
        long target = player.U() + offsetMs;
        long duration = player.K();
        long position = Math.max(duration != -9223372036854775807L ? Math.min(target, duration) : target, 0L);
        seekToItem(player.H(), position, false);
    }

    public void seekToAdjacentItem(int command) {
        j3.D_2 player = (j3.D_2) this;
        c3.e0_2 timeline = player.L();
        int previousIndex;
        if (timeline.p()) {
            previousIndex = -1;
        } else {
            int currentIndex = player.H();
            // w1() is called before each read of F and G, as in every neighbour lookup in this
            // class.
            player.w1();
            int mode = player.F;
            // A mode of 1 goes to the neighbour lookup as 0, and any other mode passes through
            // unchanged together with player.G.
            int effectiveMode = mode == 1 ? 0 : mode;
            player.w1();
            previousIndex = timeline.k(currentIndex, effectiveMode, player.G);
        }
        // With no neighbour, no seek happens and only updateStateInternal runs.
        if (previousIndex == -1) {
            updateStateInternal();
            return;
        }
        // When the neighbour is the current item itself, the seek is flagged as repeating the
        // current item.
        if (previousIndex == player.H()) {
            seekToItem(player.H(), -9223372036854775807L, true);
            return;
        }
        seekToItem(previousIndex, -9223372036854775807L, false);
    }

    @Override
    public boolean E() {
        j3.D_2 player = (j3.D_2) this;
        return player.e() == 3 && player.l() && player.J() == 0;
    }

    public abstract void restoreState(Object state);

    /**
     * Wraps the single item with J7.N_2.s and hands the result to f0, exactly as G does.
     */
    public void setMediaItemInternal(c3.G_2 mediaItem) {
        J7.g0_2 items = J7.N_2.s(mediaItem);
        ((j3.D_2) this).f0(items);
    }

    @Override
    public void G(c3.G_2 mediaItem) {
        J7.g0_2 items = J7.N_2.s(mediaItem);
        ((j3.D_2) this).f0(items);
    }

    public abstract void setPlaybackSpeed(k0.z0_2 playbackSpeed);

    public abstract void prepareInternal();

    /**
     * Works only when holder is an AppMeasurementService. The dispatcher goes through checkService
     * before initializeService is called on it.
     */
    public void initializeService() {
        TaskDispatcher dispatcher = ((AppMeasurementService) holder).dispatcher;
        AppMeasurementService.checkService(dispatcher);
        dispatcher.initializeService();
    }

    @Override
    public void P() {
        j3.D_2 player = (j3.D_2) this;
        // An empty timeline, or j() being true, skips all navigation and only runs
        // updateStateInternal.
        if (!player.L().p() && !player.j()) {
            // The next index below is computed again with the same lookup that hasNextItem uses.
            if (hasNextItem()) {
                c3.e0_2 timeline = player.L();
                int nextIndex;
                if (timeline.p()) {
                    nextIndex = -1;
                } else {
                    int currentIndex = player.H();
                    player.w1();
                    int mode = player.F;
                    int effectiveMode = mode == 1 ? 0 : mode;
                    player.w1();
                    nextIndex = timeline.e(currentIndex, effectiveMode, player.G);
                }
                if (nextIndex == -1) {
                    updateStateInternal();
                    return;
                }
                if (nextIndex == player.H()) {
                    seekToItem(player.H(), -9223372036854775807L, true);
                    return;
                }
                seekToItem(nextIndex, -9223372036854775807L, false);
                return;
            }
            // With no next item, a current item that is both seekable and live is sought again at
            // the sentinel position instead of being left alone.
            if (isCurrentItemSeekable() && isCurrentItemLive()) {
                seekToItem(player.H(), -9223372036854775807L, false);
                return;
            }
            updateStateInternal();
            return;
        }
        updateStateInternal();
    }

    @Override
    public void Q() {
        j3.D_2 player = (j3.D_2) this;
        player.w1();
        // A forward skip uses player.w as the offset, read after w1(). S below uses the negated
        // player.v.
        seekByOffset(12, player.w);
    }

    @Override
    public void S() {
        j3.D_2 player = (j3.D_2) this;
        player.w1();
        seekByOffset(11, -player.v);
    }

    @Override
    public v8.d_2 getTaskExecutor() {
        throw null;
    }

    @Override
    public ServiceLogger getAnalytics() {
        throw null;
    }

    @Override
    public Context getAppContext() {
        throw null;
    }

    @Override
    public void c() {
        ((j3.D_2) this).o1(false);
    }

    @Override
    public h7.a_2 getClock() {
        throw null;
    }

    @Override
    public void d(long positionMs) {
        seekToItem(((j3.D_2) this).H(), positionMs, false);
    }

    @Override
    public void f() {
        ((j3.D_2) this).o1(true);
    }

    @Override
    public boolean g0(int command) {
        j3.D_2 player = (j3.D_2) this;
        player.w1();
        return player.W.a(command);
    }

    @Override
    public void k(int index, long positionMs) {
        seekToItem(index, positionMs, false);
    }

    @Override
    public TaskDispatcher getEventDispatcher() {
        throw null;
    }

    @Override
    public long o() {
        j3.D_2 player = (j3.D_2) this;
        c3.e0_2 timeline = player.L();
        if (timeline.p()) {
            return -9223372036854775807L;
        }
        // An empty timeline returns the sentinel. Otherwise field m of the current entry is
        // converted with f3.y_2.T.
        return f3.y_2.T(timeline.m(player.H(), (c3.d0_2) holder, 0L).m);
    }

    public void removeAllMediaItems() {
        ((j3.D_2) this).f1(0, Integer.MAX_VALUE);
    }

    public c3.G_2 getCurrentMediaItem() {
        j3.D_2 player = (j3.D_2) this;
        c3.e0_2 timeline = player.L();
        if (timeline.p()) {
            return null;
        }
        // Returns null for an empty timeline. getMediaItemAt below has no such guard and passes
        // any index straight to m.
        return timeline.m(player.H(), (c3.d0_2) holder, 0L).c;
    }

    public abstract Object getPlaylistState();

    public c3.G_2 getMediaItemAt(int index) {
        return ((j3.D_2) this).L().m(index, (c3.d0_2) holder, 0L).c;
    }

    @Override
    public void s() {
        seekToItem(((j3.D_2) this).H(), -9223372036854775807L, false);
    }

    public int getMediaItemCount() {
        return ((j3.D_2) this).L().o();
    }

    public abstract Object getCurrentState();

    @Override
    public void u(c3.G_2 mediaItem, long positionMs) {
        J7.g0_2 items = J7.N_2.s(mediaItem);
        ((j3.D_2) this).x(items, 0, positionMs);
    }

    public boolean hasNextItem() {
        j3.D_2 player = (j3.D_2) this;
        c3.e0_2 timeline = player.L();
        int next;
        if (timeline.p()) {
            next = -1;
        } else {
            int currentIndex = player.H();
            player.w1();
            int mode = player.F;
            int effectiveMode = mode == 1 ? 0 : mode;
            player.w1();
            next = timeline.e(currentIndex, effectiveMode, player.G);
        }
        return next != -1;
    }

    public boolean hasPreviousItem() {
        j3.D_2 player = (j3.D_2) this;
        c3.e0_2 timeline = player.L();
        int previous;
        if (timeline.p()) {
            previous = -1;
        } else {
            int currentIndex = player.H();
            player.w1();
            int mode = player.F;
            int effectiveMode = mode == 1 ? 0 : mode;
            player.w1();
            previous = timeline.k(currentIndex, effectiveMode, player.G);
        }
        return previous != -1;
    }

    @Override
    public void w() {
        j3.D_2 player = (j3.D_2) this;
        if (!player.L().p() && !player.j()) {
            boolean hasPrevious = hasPreviousItem();
            // If the current item is seekable and not dynamic, this moves to the previous item
            // when one exists and otherwise does nothing.
            if (isCurrentItemSeekable() && !isCurrentItemDynamic()) {
                if (hasPrevious) {
                    seekToAdjacentItem(7);
                    return;
                }
                updateStateInternal();
                return;
            }
            // Otherwise it moves back only when a previous item exists and U() is at most
            // player.x, and in every other case the current item restarts at 0. With x at 3000, a
            // U() of 2500 goes back and a U() of 8000 restarts.
            if (hasPrevious) {
                long position = player.U();
                player.w1();
                if (position <= player.x) {
                    seekToAdjacentItem(7);
                    return;
                }
            }
            seekToItem(player.H(), 0L, false);
            return;
        }
        updateStateInternal();
    }

    public void updateStateInternal() {
        ((j3.D_2) this).w1();
    }

    /**
     * Each of these three checks returns false for an empty timeline before reading a flag of the
     * current entry.
     */
    public boolean isCurrentItemLive() {
        j3.D_2 player = (j3.D_2) this;
        c3.e0_2 timeline = player.L();
        return !timeline.p() && timeline.m(player.H(), (c3.d0_2) holder, 0L).i;
    }

    public boolean isCurrentItemSeekable() {
        j3.D_2 player = (j3.D_2) this;
        c3.e0_2 timeline = player.L();
        return !timeline.p() && timeline.m(player.H(), (c3.d0_2) holder, 0L).a();
    }

    public boolean isCurrentItemDynamic() {
        j3.D_2 player = (j3.D_2) this;
        c3.e0_2 timeline = player.L();
        return !timeline.p() && timeline.m(player.H(), (c3.d0_2) holder, 0L).h;
    }
}
