/*
 * No-argument callback that passes a captured playlist's id to a one-argument handler; both
 * selector values behave the same and differ only in the $r8$classId stored.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema;

public final class PlaylistIdAction implements Function0 {
    public final int $r8$classId;
    public final Function1 onSelect;
    public final PlaylistSchema playlist;

    public PlaylistIdAction(Function1 function1, PlaylistSchema playlistSchema, int i) {
        this.$r8$classId = i;
        this.onSelect = function1;
        this.playlist = playlistSchema;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // getId is read at invoke time, not at construction, so the handler gets the id
                // the playlist object holds when clicked.
                String id = this.playlist.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            default:
                String pid = this.playlist.getId();
                this.onSelect.invoke(pid);
                return Unit.INSTANCE;
        }
    }
}
