package handlescreen

import com.calvazo.android.common_networking.remote.session.User
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenEvent
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel
import kotlin.coroutines.Continuation

/** Hands each session user to the handle screen's view model as an OnUserUpdated event. */
class SessionUserCollector(
    private val viewModel: OnboardingUsernameHandleViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (User?) -> Unit {
    /**
     * A null user is passed on too, as OnUserUpdated(null), and nothing is filtered or
     * deduplicated here.
     */
    override suspend fun invoke(user: User?) {
        viewModel.sendEvent(OnboardingUsernameHandleScreenEvent.OnUserUpdated(user))
    }
}
