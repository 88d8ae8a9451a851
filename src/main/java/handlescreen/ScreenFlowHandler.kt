package handlescreen

import app.onboarding.screens.getCrashlytics
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenEvent
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel
import errordialog.ErrorDialogMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handlers of the handle screen's flows: kind 0 for the session user, which is only
 * reported; kind 1 for saving the handle, which the server refuses when the handle is taken, so
 * the error dialog says so.
 */
class ScreenFlowHandler(
    private val viewModel: OnboardingUsernameHandleViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        // Any kind other than 0 takes the handle branch.
        when (kind) {
            // Session errors are only reported, and the screen state is left untouched.
            0 -> getCrashlytics().recordException(error)
            else -> viewModel.reduce {
                // Every save error shows the taken-handle message, whatever its cause.
                it.copy(
                    errorDialogActive = true,
                    errorDialogMessaging = ErrorDialogMessage("Sorry", "Seems like that user handle is already taken") {
                        // Dismissal goes back through the view model as an event rather than
                        // changing state here.
                        viewModel.sendEvent(OnboardingUsernameHandleScreenEvent.OnErrorDialogDismissed)
                    },
                )
            }
        }
    }
}
