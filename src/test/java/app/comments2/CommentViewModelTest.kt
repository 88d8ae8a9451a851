package app.comments2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.mutableStateOf
import app.playlist.SocialKit
import com.calvazo.android.common_networking.remote.comments.CommentsService
import com.calvazo.android.common_networking.remote.entities.CommentReactionSpec
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.Comment
import java.time.Instant

@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class CommentViewModelTest {
    private val kit = SocialKit()
    private val artist = kit.user("artist")
    private val fan = kit.user("fan")
    private val clipId = kit.clip(artist, "Song")
    private val ids = synchronized(kit.stub.store) {
        (1..25).map { i ->
            Comment("c$i", clipId, artist.id, null, "comment $i", Instant.now().minusSeconds(100L - i)).also { kit.stub.store.comments[it.id] = it }.id
        }
    }
    private val vm = CommentViewModel(kit.service(fan), SessionConfigRepository(kit.service(fan)))

    @After
    fun stop() = kit.stop()

    private fun shown() = vm.state.value.content?.map { it.id }

    /**
     * Comments come newest first, 20 to a page, the cursor fetching the rest; once all are in, a
     * further load asks for nothing. A like changes the count shown, a report reaches the server,
     * and deleting a comment reloads the list without it.
     */
    @Test
    fun pagesByCursorThenLikesReportsAndDeletes() {
        vm.loadComments(clipId)
        kit.idle { shown()?.size == 20 }
        assertEquals(ids.reversed().take(20), shown())
        assertEquals("20", vm.pageToken)
        vm.loadComments(clipId)
        kit.idle { shown()?.size == 25 }
        assertEquals(ids.reversed(), shown())
        vm.loadComments(clipId)
        kit.idle { false }
        assertEquals(25, shown()?.size)

        vm.commentsService.reactToCommentFlow("c25", CommentReactionSpec("LIKE"))
            .onEach(ApplyReactionAction(null, "c25", vm)).launchIn(kit.scope)
        kit.idle { vm.state.value.content!![0].numLikes == 1 }
        assertEquals("like", vm.state.value.content!![0].reactionType)

        vm.setSelectedCommentToReport("c24")
        runBlocking { SyncJob(vm.state.value, vm, "spam", kit.scope, SheetState(true, { 0f }, { 0f }, SheetValue.Expanded), mutableStateOf(true)).invoke(kit.scope) }
        assertEquals(listOf("spam"), synchronized(kit.stub.store) { kit.stub.store.comments["c24"]!!.reports })
        assertEquals(null, vm.state.value.selectedCommentToReport)

        val mine = CommentViewModel(kit.service(artist), SessionConfigRepository(kit.service(artist)))
        runBlocking { DeleteCommentCoroutine(clipId, "c25", mine).invoke(kit.scope) }
        kit.idle { mine.state.value.content?.size == 20 && mine.state.value.content!![0].id == "c24" }
        assertEquals(ids.reversed().drop(1).take(20), mine.state.value.content?.map { it.id })
    }
}
