package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calvazo.android.R

/**
 * The button labels of the upgrade dialog (PlayerComponents.UpgradeDialogContent), under the name
 * it reads them by. ComposableSingletons.java beside this file is R8's Java copy of the same class
 * and stays out of the build.
 */
object ComposableSingletons {
    /**
     * Both slots are built once and kept as fields. Each reads its label with stringResource when
     * drawn, so it follows the current locale.
     */
    @JvmField val closeButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.upgrade_dialog_close)) }
    @JvmField val upgradeButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.upgrade_dialog_upgrade)) }
}
