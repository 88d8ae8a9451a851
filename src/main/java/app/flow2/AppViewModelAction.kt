package app.flow2

/**
 * The logged-out route's callbacks on the AppViewModel: 1 a sign-up goes on to onboarding, 2 a
 * sign-in goes on to the signed-in graph, 3 the session is restored again.
 */
class AppViewModelAction(private val viewModel: AppViewModel, private val kind: Int) : () -> Unit {
    /**
     * Any kind other than 1 or 2 restores the session, not only kind 3.
     */
    override fun invoke() = when (kind) {
        1 -> viewModel.redirectToOnboarding()
        2 -> viewModel.redirectToHome()
        else -> viewModel.refreshSession()
    }
}
