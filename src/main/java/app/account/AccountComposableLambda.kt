/*
 * Holds ready-made composable lambdas for the account screen as properties of one object, so each
 * lambda is created once and callers pass the same instance into slot parameters such as icons or
 * labels. The two icons pass a null content description, so accessibility services skip them. The
 * banner stacks a fixed-size image above a subtitle, both centered in a column.
 */
package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import app.theme.ThemeColors
import app.theme2.ThemeDefaults
import com.calvazo.android.R

/**
 * Every property is a parameterless composable, so it can only be invoked from inside a
 * composition.
 */
object AccountComposableLambda {

    /**
     * Bookmark icon.
     */
    val leadingIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.bookmark),
            contentDescription = null,
        )
    }

    /**
     * Close icon.
     */
    val trailingIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.close_24px),
            contentDescription = null,
        )
    }

    /**
     * "Delete Account" label.
     */
    val deleteAccountText: @Composable (() -> Unit) = {
        Text(text = "Delete Account")
    }

    /**
     * V4 banner content: centered promotional image and subtitle.
     */
    val v4BannerContent: @Composable (() -> Unit) = {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 32dp bottom padding is applied before the size, so it sits outside the 190 by
            // 140dp image box and spaces it from the subtitle.
            Image(
                painter = painterResource(R.drawable.v4_banner),
                contentDescription = "V4 is Here",
                modifier = Modifier.padding(bottom = 32.dp).width(190.dp).height(140.dp),
            )
            // The 200dp width with centered alignment makes the subtitle wrap into a narrow,
            // centered block; the theme color and typography are read from composition locals each
            // time it composes.
            Text(
                text = stringResource(R.string.v4_banner_subtitle),
                modifier = Modifier.width(200.dp),
                color = ThemeColors.bannerText,
                textAlign = TextAlign.Center,
                style = ThemeDefaults.localTypography.current.smallBody,
            )
        }
    }
}
