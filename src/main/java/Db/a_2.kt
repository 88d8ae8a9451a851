@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package Db

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.hilt.navigation.compose.hiltViewModel
import app.notifications2.NotificationsScreen
import app.notifications2.NotificationsViewModel

/** Members R8 parked in this class; the app's own: c = the notifications screen (compiled form). */
object a_2 {
    /** NotificationsScreen(viewModel, onUserClicked, onClipClicked, onBackClicked); default bit 0: the screen's own view model. */
    @JvmStatic
    fun c(viewModel: NotificationsViewModel?, onUserClicked: Function1<Any?, Any?>, onClipClicked: Function1<Any?, Any?>,
          onBackClicked: Function0<Any?>, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            NotificationsScreen(if (default and 1 != 0) hiltViewModel<NotificationsViewModel>() else viewModel, onUserClicked, onClipClicked, onBackClicked)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Modifier.alpha (a library member R8 parked here). */
    @JvmStatic fun h(modifier: Modifier, alpha: Float) = modifier.alpha(alpha)
}
