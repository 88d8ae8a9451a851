/*
 * Supplies the credits screen's top-bar slots and draws one purchasable credit pack as a
 * full-width clickable row showing the product's title and formatted store price. The row shows
 * selection only through its border colour and keeps no selection state, so the caller decides
 * which pack is selected and what a click does.
 */
package app.credits

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.appColors
import app.theme.appTypography
import com.calvazo.android.R
import com.revenuecat.purchases.Package

/** The credits screen's top bar slots: its title, and no actions. */
object CreditsTopBar {
    val title: @Composable () -> Unit = { Text(stringResource(R.string.credits_title)) }
    val actions: @Composable RowScope.() -> Unit = { CreditsSlots.topAppBarContent(this) }
}

/** One credit pack on offer: its name and store price; the selected one is outlined. */
@Composable
fun CreditPackRow(creditPackage: Package, selected: Boolean, onClick: () -> Unit) {
    // A transparent 2 dp border keeps unselected rows the same size as the selected one, so the
    // list does not shift when the selection moves.
    val outline = if (selected) appColors().accent else Color.Transparent
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp).border(2.dp, outline, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick).padding(16.dp),
    ) {
        Text(creditPackage.product.title, Modifier.weight(1f), style = appTypography().body)
        Text(creditPackage.product.price.formatted, style = appTypography().body)
    }
}
