@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package Db

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.hilt.navigation.compose.hiltViewModel
import app.songs.OfflineViewModel
import app.ui.util.PromptScreen

/** Members R8 parked in this class; the app's own: c = the library search (ResultKt.PromptScreen, compiled form). */
object a_2 {
    /** PromptScreen(viewModel, onUserClicked, onReusePromptClicked, onBackPressed); default bit 0: the screen's own view model. */
    @JvmStatic
    fun c(viewModel: OfflineViewModel?, onUserClicked: Function1<Any?, Any?>, onReusePromptClicked: Function1<Any?, Any?>,
          onBackPressed: Function0<Any?>, composer: Composer, changed: Int, default: Int) {
        // Bit 0 of default means no view model was given. A Hilt one is then fetched inside the
        // composition, and viewModel is ignored even when non-null.
        val content: @Composable () -> Unit = {
            PromptScreen(if (default and 1 != 0) hiltViewModel<OfflineViewModel>() else viewModel, { onUserClicked(it) }, { onReusePromptClicked(it) },
                { onBackPressed() })
        }
        // changed and the other default bits are never read; 0 is passed instead.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Modifier.alpha (a library member R8 parked here). */
    @JvmStatic fun h(modifier: Modifier, alpha: Float) = modifier.alpha(alpha)
}
