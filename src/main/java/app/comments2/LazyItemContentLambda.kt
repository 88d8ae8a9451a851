/*
 * Supplies three fixed pieces of list content, chosen by kind and exposed as shared instances in
 * the companion: an empty-comments message, a progress spinner and a single label. Content is the
 * composable that draws them. invoke lets Java callers run the same content as a (Composer, Int)
 * function. Styles and colors are read from the LocalDpMedium and LocalDpLarge composition locals
 * at composition time.
 */
package app.comments2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.CircularProgressIndicator
import theme.LocalDpLarge
import theme.LocalDpMedium

class LazyItemContentLambda(
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /** The same content as a compiled composable lambda (composer, changed flags), for the Java callers. */
    override fun invoke(composer: Composer, changed: Int) {
        // Wrapping Content in a composable lambda lets the passed-in composer drive it the same
        // way a Kotlin call would.
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content() {
        // Any kind other than 0 or 1 falls through to a single label text with 8 dp vertical
        // padding. BUTTON_LABEL uses this branch with kind 2.
        when (kind) {
            // Kind 0 centers a 240 dp wide column 48 dp below the top. The column holds a headline
            // string and a centered, secondary-colored body string, both taken from string
            // resources.
            0 -> Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Column(modifier = Modifier.width(240.dp)) {
                        Text(
                            text = stringResource(2131886772),
                            modifier = Modifier.padding(bottom = 8.dp).align(Alignment.CenterHorizontally),
                            style = LocalDpMedium.current.mediumHeadline
                        )
                        Text(
                            text = stringResource(2131886119),
                            color = LocalDpLarge.current.secondaryText,
                            textAlign = TextAlign.Center,
                            style = LocalDpMedium.current.body
                        )
                    }
                }
            // Kind 1 shows only a spinner, centered horizontally and 16 dp from the top.
            1 -> {
                Box(
                                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                                            contentAlignment = Alignment.TopCenter
                                        ) {
                                            CircularProgressIndicator()
                                        }
            }
            else -> Text(
                                            text = stringResource(2131886873),
                                            modifier = Modifier.padding(vertical = 8.dp),
                                            style = LocalDpMedium.current.label
                                        )
        }
    }

    /**
     * There is one shared instance per kind. LazyColumnContentLambda uses EMPTY_COMMENTS and
     * LOADING_MORE as list items.
     */
    companion object {
        @JvmField val EMPTY_COMMENTS = LazyItemContentLambda(0)
        @JvmField val LOADING_MORE = LazyItemContentLambda(1)
        @JvmField val BUTTON_LABEL = LazyItemContentLambda(2)
    }
}
