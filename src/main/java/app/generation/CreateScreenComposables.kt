/*
 * Parameterless composable lambdas serve as slot content for the create screen's dialogs. They
 * include plain texts from string resources, a close icon, an insufficient-credits icon, and a
 * header row pairing that icon with a headline. Two centered columns stack a fixed-size
 * illustration above width-limited, centered headline text. Only some of them set a style or
 * color; the plain Text ones take the style and color of whatever component they are placed in.
 * Theme values are read only when a lambda runs inside a composition, so each one must be invoked
 * there.
 */
package app.generation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.AppPalette
import app.theme2.AppTheme
import com.calvazo.android.R
import icons.CloseIcon

// The common object to store reusable composables
object CreateScreenComposables {

    /**
     * Composable to display the error text
     */
    val ErrorTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.contactUsMessage2),
            style = AppTheme.localTypography.current.largeHeadline,
            color = AppTheme.localColors.current.textPrimary
        )
    }

    /**
     * Composable to display the secondary text in the confirm button
     */
    val SecondaryTextContent: @Composable () -> Unit = {
        Text(stringResource(R.string.contact_support))
    }

    /**
     * Composable to display the "Close" button
     */
    val CloseButton: @Composable () -> Unit = {
        Text(stringResource(R.string.close))
    }

    /**
     * Composable to display the close icon
     */
    val IconButton: @Composable () -> Unit = {
        Icon(imageVector = CloseIcon(), contentDescription = "Close")
    }

    /**
     * Composable to display the insufficient credits icon
     */
    val InsufficientCreditsIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.insufficient_credits_raw), contentDescription = null)
    }

    /**
     * Composable to display the insufficient credits icon next to the header text
     */
    val HeaderContent: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null, so accessibility services skip the icon and the
            // headline beside it is the row's only spoken label.
            Icon(painter = painterResource(R.drawable.insufficient_credits_raw), contentDescription = null)
            // The 4 dp gap separates the icon from the headline, and the Row's vertical centering
            // lines up their differing heights.
            Spacer(modifier = Modifier.width(4.dp))
            // No color is set, so the headline takes the content color provided by the surrounding
            // component.
            Text(
                text = stringResource(R.string.toolbar_title5),
                style = AppTheme.localTypography.current.largeHeadline
            )
        }
    }

    /**
     * Composable to display the V4 Promotion
     */
    val V4Promotion: @Composable () -> Unit = {
        Column (
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before the size modifiers, so the image draws in 190 by 140 dp. The 32
            // dp gap is added below it, making the element 172 dp tall in total.
            Image(
                painter = painterResource(R.drawable.v4_is_here_raw),
                contentDescription = "V4 is Here",
                modifier = Modifier.padding(bottom = 32.dp).width(190.dp).height(140.dp)
            )

            // Capping the width at 200 dp makes longer strings wrap into centered lines about as
            // wide as the 190 dp image above.
            Text(
                text = stringResource(R.string.toolbar_title3),
                modifier = Modifier.width(200.dp),
                color = AppPalette.subtleText,
                textAlign = TextAlign.Center,
                style = AppTheme.localTypography.current.largeHeadline
            )
        }
    }

    /**
     * Composable to display the "You Hit Your V4 Limit" notice
     */
    val V4LimitNotice: @Composable () -> Unit = {
        Column (
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This uses the same geometry as the promotion image: 140 dp of image plus a 32 dp
            // bottom gap gives 172 dp of height.
            Image(
                painter = painterResource(R.drawable.you_hit_your_v4_limit_raw),
                contentDescription = "You Hit Your V4 Limit",
                modifier = Modifier.padding(bottom = 32.dp).width(190.dp).height(140.dp)
            )

            // As in the promotion, the 200 dp width and centered alignment wrap long text into a
            // block roughly matching the image width.
            Text(
                text = stringResource(R.string.toolbar_title4),
                modifier = Modifier.width(200.dp),
                color = AppPalette.subtleText,
                textAlign = TextAlign.Center,
                style = AppTheme.localTypography.current.largeHeadline
            )
        }
    }

    /**
     * Composable to display the MessageText
     */
    val MessageText: @Composable () -> Unit = {
        Text(stringResource(R.string.contactUsMessage1))
    }

    /**
     * Composable to display the alternative MessageText
     */
    val MessageTextAlt: @Composable () -> Unit = {
        Text(stringResource(R.string.vanishing_in_one_day_copy))
    }
}
