package H0

import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The handle screen's end of a save (kind 1): however it ended, loading stops. */
class t2_2(
    private val viewModel: OnboardingUsernameHandleViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    /**
     * cause is never read, so loading is cleared the same way whether the save succeeded or
     * failed.
     */
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        viewModel.reduce { it.copy(loading = false) }
    }
}
