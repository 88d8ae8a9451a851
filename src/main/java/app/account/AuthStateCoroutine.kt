/*
 * Signs out through the Clerk session manager only when the Retrofit response has a 2xx status.
 */
package app.account

import app.auth.ClerkSessionManager
import retrofit2.Response

class AuthStateCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke(authState: Response<*>) {
        if (authState.isSuccessful) {
            (viewModel.authManager as ClerkSessionManager).signOut()
        }
    }
}
