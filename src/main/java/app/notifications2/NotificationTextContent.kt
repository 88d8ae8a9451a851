package app.notifications2

import app.player.lambdas.ComposableContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.AppTheme
import com.calvazo.android.R

/** The inbox's title texts, which NotificationComposables holds as composable lambdas. */
class NotificationTextContent private constructor(private val kind: Int) : ComposableContent() {
    @Composable
    override fun Content() {
        Text(stringResource(R.string.alerts_title), style = AppTheme.typography.headline)
    }

    companion object {
        @JvmField val firstVariant = NotificationTextContent(0)
        @JvmField val secondVariant = NotificationTextContent(1)
    }
}
