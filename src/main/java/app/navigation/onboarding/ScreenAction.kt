/*
 * Zero-argument callable that runs one of several UI actions chosen by v, casting its untyped
 * state, forward and value slots to whatever that branch needs. Callers must pair v with arguments
 * of matching types, or the casts throw at invocation time rather than at construction. Every
 * branch yields Unit except branch 4, which returns the processor factory's expansion.
 */
package app.navigation.onboarding

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.tracking.MviState
import app.mvi.MviViewModel
import app.playlist.ui2.PlaylistViewModel
import app.playlist.ui2.TrashPlaylistContinuation
import app.actions.ActionInvoker
import app.mvi.ProcessorFactory
import app.mvi.ReducerReference
import app.settings.MediaSurface
import kotlinx.coroutines.launch

class ScreenAction(
    val v: Int,
    val state: Any?,
    val forward: Any?,
    val value: Any?,
) : () -> Any? {

    // Alternate argument order; [flag] only tells the two constructors apart.
    constructor(forward: Any?, state: Any?, value: Any?, flag: Boolean, v: Int) : this(v, state, forward, value)

    override fun invoke(): Any? {
        when(v) {
            0 -> {
                // Branch 0 runs forward at once when notification permission is held. Otherwise it
                // emits AllowNotificationsEvent in the view model's scope, and the collector
                // checks permission again before it navigates.
                if (MediaSurface.hasNotificationPermission(state as Context)) {
                    (forward as () -> Unit).invoke()
                } else {
                    value as RegistrationViewModel
                    value.viewModelScope.launch { EmitAllowNotificationsEvent(value).invoke() }
                }
            }

            // Branch 1 passes the field's current text and the flag's current value to the
            // two-argument callback.
            1 -> {
                (state as(String, Boolean) -> Unit).invoke(
                    (forward as MutableState<TextFieldValue>).value.text,
                    (value as MutableState<Boolean>).value,
                )
            }

            // Branch 2 stores the string before it notifies the callback, so anything reading the
            // state during the callback already sees the new value.
            2 -> {
                (value as MutableState<String>).value = state as String
                (forward as (String) -> Unit).invoke(state)
            }

            3 -> {
                // Branch 3 does nothing when there is no playlist view model. Otherwise it trashes
                // the playlist in that view model's scope and passes an ActionInvoker built from
                // forward and the string state as the delete callback.
                val viewModel = state as PlaylistViewModel?
                if (viewModel != null) {
                    val onDelete = ActionInvoker(13, forward as () -> Unit, value as MutableState<String?>)
                    viewModel.viewModelScope.launch { TrashPlaylistContinuation(viewModel, onDelete).invoke() }
                }
            }

            4 -> {
                val viewModel = value as MviViewModel<*,*,*>
                // Points a reducer reference at the view model's reduceEvent, then expands the
                // factory from the given state within the view model's scope.
                return (state as ProcessorFactory).expand(forward as MviState, viewModel.viewModelScope, ReducerReference(4, viewModel, MviViewModel::class.java, "reduceEvent", "reduceEvent(Lcom/calvazo/android/common_core_utils/mvi/MviState;Lcom/calvazo/android/common_core_utils/mvi/MviEvent;Lkotlin/jvm/functions/Function2;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0))
            }

            // Branch 5 calls the string callback only when the state holds a non-null string, then
            // runs forward in either case.
            5 -> { (state as MutableState<String?>).value?.let { (value as (String) -> Unit).invoke(it) }; (forward as () -> Unit).invoke() }

            else -> {
                // Any other v opens an image picker. From Android 10 (Q) it launches forward
                // directly; on earlier versions it first requests READ_EXTERNAL_STORAGE through
                // value when that permission is not granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    (forward as ActivityResultLauncher<String>).launch("image/*")
                } else {
                    if (ContextCompat.checkSelfPermission(state as Context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) (value as ActivityResultLauncher<String>).launch(android.Manifest.permission.READ_EXTERNAL_STORAGE) else (forward as ActivityResultLauncher<String>).launch("image/*")
                }
            }
        }
        return Unit
    }
}
