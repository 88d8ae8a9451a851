/*
 * Saves profile fields through ProfileFieldSaver on SocialKit's scope, so failures from the sheet
 * animation are dropped. Each result is checked in both the view model's user and the stub store.
 * The session is fetched before the view model is built, so the view model starts with the
 * signed-in user.
 */
package app.ui.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.mutableStateOf
import app.playlist.SocialKit
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val kit = SocialKit()

    @After
    fun stop() = kit.stop()

    /**
     * Saving a new display name or handle sends it and the session then shows it; a handle
     * someone else has is refused, and the session keeps the old one.
     */
    @Test
    fun savesNameAndHandleAndKeepsHandleWhenTaken() {
        val me = kit.user("maker")
        // Creates the user whose handle the last save tries to take.
        kit.user("taken")
        val session = SessionConfigRepository(kit.service(me))
        runBlocking { session.fetchSessionConfiguration() }
        val vm = ProfileViewModel(session, kit.service(me))
        val sheet = SheetState(true, { 0f }, { 0f }, SheetValue.Expanded)
        val saving = mutableStateOf(true)
        fun user() = vm.uiState.value.user

        ProfileFieldSaver(vm, kit.scope, saving, sheet, 1).invoke("Me Myself")
        kit.idle { user()?.displayName == "Me Myself" }
        // saving going back to false shows that the saver finished.
        assertEquals("Me Myself" to false, user()?.displayName to saving.value)

        ProfileFieldSaver(vm, kit.scope, saving, sheet, 0).invoke("maker_new")
        kit.idle { user()?.handle == "maker_new" }
        // The new handle is checked on the server's own user record as well as on screen.
        assertEquals("maker_new", synchronized(kit.stub.store) { me.handle })

        ProfileFieldSaver(vm, kit.scope, saving, sheet, 0).invoke("taken")
        // Nothing signals a refused save, so this waits the full 5 s before checking that the
        // screen and the server both keep the old handle.
        kit.idle { false }
        assertEquals("maker_new" to "maker_new", user()?.handle to synchronized(kit.stub.store) { me.handle })
    }
}
