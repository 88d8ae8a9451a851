/*
 * Clears every database table and then signs out; if clearing throws, the sign-out does not run.
 */
package app.account

import app.auth.ClerkSessionManager

class DatabaseResetCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        viewModel.sunoAppDatabase.clearAllTables()
        (viewModel.authManager as ClerkSessionManager).signOut()
    }
}
