/*
 * Shared Compose building blocks kept in a companion object with @JvmStatic so they can be called
 * without an instance: a tappable option row with an icon and label, a full-screen empty state
 * with an illustration, a title and a centred explanation, and a padded loading spinner. Colours
 * and text styles come from ThemeDefaults composition locals read during composition, so each
 * piece follows the theme values supplied where it is called. None of them hold state: callers
 * pass behaviour in through onClick and layout through modifier.
 */
package app.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ThemeDefaults

abstract class AppUtils {
    companion object {
        const val MODE_WIDE: Int = 0
        const val FLAG_HIDDEN: Int = 0
        const val MODE_COMPACT: Int = 0
        const val MODE_DEFAULT: Int = 0


        /**
         * The caller's modifier is the outermost link, so padding passed in sits outside the
         * clickable, background-filled area.
         */
        @Composable
        @JvmStatic
        fun DisplayOptionRow(
            modifier: Modifier = Modifier,
            iconRes: Int,
            displayOptionText: String,
            onClick: () -> Unit
        ) {
            // Clickable comes before padding, so taps anywhere inside the rounded background fire
            // onClick, including its 24 dp side insets and 16 dp top and bottom insets.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .background(
                        ThemeDefaults.LocalColors.current.optionBackground,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, and the label text
                // carries the meaning.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = displayOptionText,
                    color = ThemeDefaults.LocalColors.current.optionText,
                    style = ThemeDefaults.LocalTypography.current.label
                )
            }
        }
        @Composable
        @JvmStatic
        fun EmptyState(modifier: Modifier = Modifier) {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The 48 dp bottom padding makes the column taller than its content, so within the
                // centred Box the visible group sits 24 dp above true centre.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 48.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(2131231007),
                        contentDescription = null,
                        modifier = Modifier.width(240.dp).height(200.dp)
                    )
                    Text(
                        text = stringResource(2131886948),
                        style = ThemeDefaults.LocalTypography.current.title
                    )
                    // Centred alignment and a fixed 20 sp line height keep a wrapped explanation
                    // evenly spaced under the title.
                    Text(
                        text = stringResource(2131886849),
                        modifier = Modifier.padding(top = 8.dp),
                        color = ThemeDefaults.LocalColors.current.secondaryText,
                        style = ThemeDefaults.LocalTypography.current.body.copy(
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )
                    )
                }
            }
        }

        /** The loading row of a list (compiled form): a spinner centred in a padded full-width box. */
        @JvmStatic
        fun ProgressIndicator(modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
            // A non-null modifier replaces the full-width, 24 dp padded default rather than adding
            // to it.
            val ui: @Composable () -> Unit = {
                Box(modifier ?: Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    androidx.compose.material3.CircularProgressIndicator()
                }
            }
            // The lambda is invoked with the caller's composer so the spinner is emitted into the
            // current composition.
            @Suppress("UNCHECKED_CAST")
            (ui as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
        }
    }
}
