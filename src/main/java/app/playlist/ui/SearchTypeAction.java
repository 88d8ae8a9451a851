package app.playlist.ui;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import app.flow.SuspendFlow;
import app.playback.SongGenerationState;
import kotlin.Unit;
import app.text.StringUtils;
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum;

import java.util.Collection;
import java.util.List;

/**
 * Callback bound to a SearchViewModel whose kind chooses the action. Kinds 0 to 2 call
 * selectCategory with one search type and return Unit. Any other kind returns a Flow of songs for
 * the clip ids the song generation state lists as generating. That Flow comes from
 * feedService.getSongsWithIds with the ids joined into one string, or is a SuspendFlow built with
 * null and 1 when no clip is generating.
 */
public final class SearchTypeAction implements Function0 {
    // kind=0 → selectCategory(PublicSong)
    // kind=1 → selectCategory(User)
    // kind=2 → selectCategory(Playlist)
    public final int kind;
    public final SearchViewModel viewModel;

    public SearchTypeAction(SearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The result type depends on kind: Unit for 0 to 2, a Flow otherwise.
        switch (kind) {
            case 0:
                viewModel.selectCategory(SearchTypeEnum.PublicSong);
                return Unit.INSTANCE;

            case 1:
                viewModel.selectCategory(SearchTypeEnum.User);
                return Unit.INSTANCE;

            case 2:
                viewModel.selectCategory(SearchTypeEnum.Playlist);
                return Unit.INSTANCE;

            default: {
                Flow it;
                if (!((Collection)((SongGenerationState)viewModel.songGenerationStateManager.getState().getValue()).getGeneratingClipIds()).isEmpty()) {
                    // Joins the clip ids with commas for the request.
                    String ids = "";
                    // The generation state is read again for the loop, so the ids joined are the
                    // ones current at that moment.
                    for (String id : (List<String>)((SongGenerationState)viewModel.songGenerationStateManager.getState().getValue()).getGeneratingClipIds()) {
                        ids = StringUtils.concat(ids, ",", id);
                    }
                    it = viewModel.feedService.getSongsWithIds(ids);
                } else {
                    it = new SuspendFlow(null, 1);
                }
                return it;
            }
        }
    }
}
