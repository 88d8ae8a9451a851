package app.account

suspend fun deleteAccountFlow(
    viewModel: AccountViewModel
) {
    // This call runs before the session configuration is fetched.
    viewModel.billingManager.viewModelScope()

    viewModel.userSessionManager.fetchSessionConfiguration()

}
