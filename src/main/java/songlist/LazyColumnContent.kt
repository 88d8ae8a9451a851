/*
 * Fills a lazy list scope with up to ten entries, in the fixed order written. Each entry goes
 * through f_2.A with a b_2 built from true, a fixed integer and a lambda object. Five entries
 * depend on viewModel.isSongOwnedByCurrentUser(song), one depends on the isOwned flag passed in,
 * and four are always added. The entry lambdas share songActions, listState and song.
 */
package songlist

import H0.k2_2
import L0.g0_2
import T0.b_2
import app.actions.BranchComposableLambda
import app.clip.ClipSlot
import app.clip.ComposeSlotRenderer
import app.clip.FeedItemContent
import app.model.SongListData
import app.playlist.ui.PlaylistUiLambda
import app.playlist.ui2.PlaylistScreenLambda
import r0.f_2

class LazyColumnContent(
    private val viewModel: SongListViewModel,
    private val song: SongListData,
    private val isOwned: Boolean,
    private val songFilter: RemoveSongFromPlaylistJob,
    private val songActions: Sb.c_2,
    private val listState: k2_2,
    private val onSongClick: () -> Unit,
    private val playingState: g0_2<Boolean>,
    private val selectedState: g0_2<Boolean>,
    private val headerContent: Function1<*, Unit>,
    private val footerContent: Function1<*, Unit>,
    private val extraState: g0_2<Boolean>,
    private val menuContent: Function1<*, Unit>,
    private val badgeState: g0_2<Boolean>,
) : (f_2) -> Unit {

    // Several items are only shown for songs of the signed-in user
    override fun invoke(lazyListScope: f_2) {
        // The check is called again before each guarded entry instead of being stored. Example:
        // for a song whose handle equals currentUser's handle and with isOwned true, ten entries
        // are added. For neither, only four are added: the slot renderer, SongListSection, the
        // extraState ClipSlot and the menuContent PlaylistScreenLambda.
        if (viewModel.isSongOwnedByCurrentUser(song)) {
            f_2.A(
                lazyListScope,
                b_2(
                    true,
                    -687734572,
                    PlaylistScreenLambda(
                        songFilter,
                        song,
                        viewModel,
                        songActions,
                        listState,
                        onSongClick
                    )
                )
            )
        }
        f_2.A(lazyListScope, b_2(
            true,
            -713640305,
            ComposeSlotRenderer(
                playingState,
                5
            )
        ))
        // The first of three ClipSlot entries; each has its own Boolean state and integer, here
        // selectedState with 3.
        if (viewModel.isSongOwnedByCurrentUser(song)) {
            f_2.A(
                lazyListScope,
                b_2(
                    true, -577267587, ClipSlot(
                        songActions,
                        listState,
                        selectedState,
                        3
                    )
                )
            )
        }
        f_2.A(lazyListScope, b_2(
            true,
            297126776,
            SongListSection(
                songActions,
                listState,
                headerContent,
                song
            )
        ))
        // Guarded by the isOwned constructor flag rather than the ownership check, so this entry
        // can be present or absent independently of the five owner-only entries.
        if (isOwned) {
            f_2.A(lazyListScope, b_2(
                true,
                783202652,
                FeedItemContent(
                    footerContent,
                    song,
                    songActions,
                    listState,
                    onSongClick,
                    1
                )
            ))
        }
        // Unlike the other two ClipSlot entries, this one is added for every song, reading
        // extraState with 4.
        f_2.A(
            lazyListScope,
            b_2(
                true,
                1657597015,
                ClipSlot(
                    songActions,
                    listState,
                    extraState,
                    4
                )
            )
        )
        if (viewModel.isSongOwnedByCurrentUser(song)) {
            f_2.A(
                lazyListScope,
                b_2(
                    true, 2143672891, BranchComposableLambda(
                        7,
                        song,
                        viewModel
                    )
                )
            )
        }
        // Uses the PlaylistScreenLambda constructor that takes menuContent. Unlike the first
        // PlaylistScreenLambda entry, it is added whatever the song's owner.
        f_2.A(
            lazyListScope,
            b_2(
                true,
                -1276900042,
                PlaylistScreenLambda(
                    viewModel,
                    song,
                    songActions,
                    menuContent,
                    listState,
                    onSongClick
                )
            )
        )
        // Owner-only ClipSlot reading badgeState with 5; for owned songs it sits between the menu
        // entry and the final PlaylistUiLambda.
        if (viewModel.isSongOwnedByCurrentUser(song)) {
            f_2.A(
                lazyListScope,
                b_2(
                    true, -790824166, ClipSlot(
                        songActions,
                        listState,
                        badgeState,
                        5
                    )
                )
            )
        }
        if (viewModel.isSongOwnedByCurrentUser(song)) {
            f_2.A(lazyListScope, b_2(
                true,
                569646073,
                PlaylistUiLambda(
                    3, songActions,
                    listState,
                    viewModel,
                    song
                )
            ))
        }
    }
}
