/*
 * Collects the pending profile id with a ProfileNavCollector, so each non-null id opens that
 * profile; it suspends while collection lasts.
 */
package app.home

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class NavigateToProfileSuspend(
    val navController: NavHostController,
    val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = ProfileNavCollector(this.navController, this.viewModel)
        this.viewModel.profileIdState.collect(collector)
    }
}
