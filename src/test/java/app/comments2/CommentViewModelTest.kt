package app.comments2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.account.OnboardingLambda
import app.actions.ScreenLambda2
import kotlinx.coroutines.flow.update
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
    /**
     * Comment ci is (100 − i) seconds old: c1 is 99 s old and c25 is 75 s old. So c25 is the
     * newest, and reversed ids give the newest-first order.
     */
    private val ids = synchronized(kit.stub.store) {
        (1..25).map { i ->
            Comment("c$i", clipId, artist.id, null, "comment $i", Instant.now().minusSeconds(100L - i)).also { kit.stub.store.comments[it.id] = it }.id
        }
    }
    /**
     * This view model acts as the fan, who wrote none of the 25 comments.
     */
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
        // The cursor is the count of comments already fetched.
        assertEquals("20", vm.pageToken)
        vm.loadComments(clipId)
        kit.idle { shown()?.size == 25 }
        assertEquals(ids.reversed(), shown())
        vm.loadComments(clipId)
        // After all 25 are in, a further load is given time to run, and the list must stay at 25.
        kit.idle { false }
        assertEquals(25, shown()?.size)

        vm.commentsService.reactToCommentFlow("c25", CommentReactionSpec("LIKE"))
            .onEach(ApplyReactionAction(null, "c25", vm)).launchIn(kit.scope)
        // c25 is the newest comment, so it sits at index 0.
        kit.idle { vm.state.value.content!![0].numLikes == 1 }
        assertEquals("like", vm.state.value.content!![0].reactionType)

        vm.setSelectedCommentToReport("c24")
        runBlocking { SyncJob(vm.state.value, vm, "spam", kit.scope, SheetState(true, { 0f }, { 0f }, SheetValue.Expanded), mutableStateOf(true)).invoke(kit.scope) }
        // The reason "spam" is stored on the comment, and the selection is cleared afterwards.
        assertEquals(listOf("spam"), synchronized(kit.stub.store) { kit.stub.store.comments["c24"]!!.reports })
        assertEquals(null, vm.state.value.selectedCommentToReport)

        // The artist wrote every comment, so deleting one goes through a view model acting as the
        // artist.
        val mine = CommentViewModel(kit.service(artist), SessionConfigRepository(kit.service(artist)))
        runBlocking { DeleteCommentCoroutine(clipId, "c25", mine).invoke(kit.scope) }
        kit.idle { mine.state.value.content?.size == 20 && mine.state.value.content!![0].id == "c24" }
        // After c25 is gone, the first page runs from c24 down to c5.
        assertEquals(ids.reversed().drop(1).take(20), mine.state.value.content?.map { it.id })
    }

    /**
     * The input's done action posts my text as a comment, which then tops the list, and clears the field and the focus;
     * with a reply target it posts a reply to that comment and drops the target; empty text posts nothing; where
     * commenting is not allowed it only raises the dialog flag. The heart likes a comment on the server.
     */
    @Test
    fun postsCommentsAndRepliesAndLikes() {
        // Counts clearFocus calls, so the test can check that posting drops focus exactly once.
        var cleared = 0
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) { cleared++ }
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        val text = mutableStateOf<Any?>("hello")
        fun done() = ScreenLambda2(vm, clipId, vm.state.value, focus, text, 5).invoke(null)
        fun posted() = synchronized(kit.stub.store) { kit.stub.store.comments.values.filter { it.userId == fan.id }.map { it.content to it.parentId } }
        vm.loadComments(clipId)
        kit.idle { shown()?.size == 20 }

        done()
        kit.idle { vm.state.value.content?.get(0)?.content == "hello" }
        assertEquals(listOf<Pair<String, String?>>("hello" to null), posted())
        // The post tops the list, the field is emptied, and focus is cleared once.
        assertEquals(Triple("hello", "", 1), Triple(vm.state.value.content!![0].content, text.value, cleared))

        vm.setReplyTarget("c25")
        text.value = "answer"
        done()
        kit.idle { posted().size == 2 }
        assertEquals("answer" to "c25", posted()[1])
        assertEquals(null, vm.state.value.replyTarget)

        // The field is empty after the reply, so this call must post nothing.
        done()
        // The state is forced to disallow commenting. The next call must only raise the dialog
        // flag and post nothing.
        vm.state.update { it.copy(commentingAllowed = false) }
        text.value = "not allowed"
        done()
        kit.idle { false }
        assertEquals(2 to true, posted().size to vm.state.value.showBanDialog)

        OnboardingLambda(vm, 7).invoke("c24", "LIKE", null)
        kit.idle { synchronized(kit.stub.store) { kit.stub.store.comments["c24"]!!.likes.isNotEmpty() } }
        // Only the fan's like is recorded on c24.
        assertEquals(setOf(fan.id), synchronized(kit.stub.store) { kit.stub.store.comments["c24"]!!.likes.toSet() })
    }
}
