/*
 * Runs the table wipe and sign-out on Dispatchers.IO, and suspends the caller until both finish.
 */
package app.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatchedBlockCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        DatabaseResetCoroutine(viewModel).invoke()
    }
}
