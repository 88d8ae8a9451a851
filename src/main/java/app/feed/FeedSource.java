/*
 * Function0 that picks a request by kind. Kind 0 asks feedService for the feed with offset 0 and
 * the view model's public and liked filters; any other kind asks for the songs whose clips are
 * still generating, taken from the song generation state manager.
 */
package app.feed;

import kotlinx.coroutines.flow.FlowKt;
import app.playback.SongGenerationState;
import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.List;

public final class FeedSource implements Function0 {

    public final int kind;
    public final MySongsViewModel repository;

    public FeedSource(MySongsViewModel repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MySongsViewModel repository = this.repository;
                // Call with (0, isPublicFilter, isLikedFilter)
                return repository.feedService.getFeedV2(0, repository.isPublicFilter, repository.isLikedFilter);
            default:
                MySongsViewModel vm = this.repository;
                SongGenerationState state = (SongGenerationState) vm.songGenerationStateManager
                    .getState().getValue();

                // With no generating clips no request is made; a flow emitting a single null is
                // returned instead, so callers always get a flow.
                if (!((Collection) state.getGeneratingClipIds()).isEmpty()) {
                    // Append each clip ID after a comma
                    String ids = "";
                    // The state is read again here, so the list iterated can differ from the one
                    // checked for emptiness.
                    for (String clipId : (List<String>) ((SongGenerationState) vm.songGenerationStateManager.getState().getValue()).getGeneratingClipIds()) {
                        // Example: ids a and b give ",a,b", with a leading comma.
                        ids = ids + "," + clipId;
                    }
                    return vm.feedService.getSongsWithIds(ids);
                } else {
                    return FlowKt.flowOf((Object) null);
                }
        }
    }
}
