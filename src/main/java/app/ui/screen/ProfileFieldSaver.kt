/*
 * Saves an edited profile field from a bottom sheet: index 0 treats the input as the user handle,
 * and any other index treats it as the display name. The new value is written into the view
 * model's uiState first. Then an UpdateArtistProfileSpec is built and the update flow is launched
 * in viewModelScope, where each emission triggers a session fetch and failures go to Crashlytics.
 * Without waiting for that request, it clears the saving flag and hides the sheet.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.calvazo.android.common_networking.remote.entities.UpdateArtistProfileSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ProfileFieldSaver(
    private val viewModel: ProfileViewModel?,
    private val scope: CoroutineScope,
    private val savingState: MutableState<Boolean>,
    private val onDone: SheetState,
    private val index: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (index) {
            0 -> {
                // A null view model skips the save entirely, but the flag and sheet are still
                // reset below.
                viewModel?.let { vm ->
                    val flow = vm.uiState
                    flow.update { it.copy(userHandle = value) }
                    // The spec is built after the update, so flow.value already holds the new
                    // handle; for input "ann" the spec is (displayName, "ann", displayName,
                    // avatarImageUrl).
                    val spec = UpdateArtistProfileSpec(
                        flow.value.displayName,
                        value,
                        flow.value.displayName,
                        flow.value.avatarImageUrl,
                    )
                    // launchIn returns at once. The catch ends the flow after logging, so a failed
                    // save leaves the edited value in uiState.
                    vm.profilesService.updateArtistProfile(spec)
                        .onEach { collectSessionCoroutineAlt(vm) }
                        .catch { errorLoggingCoroutine(it, vm) }
                        .launchIn(vm.viewModelScope)
                }
                savingState.value = false
                // hide suspends, so it runs in a coroutine on the given scope rather than inside
                // this callback.
                scope.launch { clearHandleCoroutine(onDone) }
            }
            else -> {
                viewModel?.let { vm ->
                    val flow = vm.uiState
                    flow.update { it.copy(displayName = value) }
                    // Here the input is the first argument, and the third argument reads
                    // displayName after the update, so both carry the new name.
                    val spec = UpdateArtistProfileSpec(
                        value,
                        flow.value.userHandle,
                        flow.value.displayName,
                        flow.value.avatarImageUrl,
                    )
                    vm.profilesService.updateArtistProfile(spec)
                        .onEach { collectSessionCoroutine(vm) }
                        .catch { errorLoggingCoroutine(it, vm) }
                        .launchIn(vm.viewModelScope)
                }
                savingState.value = false
                scope.launch { clearTargetCoroutine(onDone) }
            }
        }
    }
}
