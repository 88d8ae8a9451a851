/*
 * Supplies five composables, each held in a field as a composable lambda that calls it. They are
 * an explore icon, a notification icon with a localized description, two that draw nothing, and a
 * promo block of an image above centered text. The fields are vals set once, so every read returns
 * the same lambda instance.
 */
package app.home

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
import com.calvazo.android.R
import app.theme2.AppColors
import theme.AppTheme

object ScreenComposables {
    /** The five composables above as compiled lambdas, in their order, which NavAnimationSpecs wraps (Java reads the fields). */
    @JvmField val enterContent: @Composable () -> Unit = { exploreLambda() }
    /**
     * Despite its name, this field runs libraryLambda, which draws nothing; likewise,
     * popExitContent runs the empty profileLambda.
     */
    @JvmField val exitContent: @Composable () -> Unit = { libraryLambda() }
    @JvmField val popEnterContent: @Composable () -> Unit = { notificationLambda() }
    @JvmField val popExitContent: @Composable () -> Unit = { profileLambda() }
    @JvmField val defaultContent: @Composable () -> Unit = { promoLambda() }

    @Composable
    fun exploreLambda() {
        // The content description here is a fixed English string, while the notification icon's
        // description comes from a string resource.
        Icon(painterResource(R.drawable.ic_bottombar_explore), "Explore")
    }

    @Composable
    fun libraryLambda() {
        // Draws nothing.
    }

    @Composable
    fun notificationLambda() {
        Icon(painterResource(R.drawable.ic_bottombar_notification), stringResource(R.string.alerts_title))
    }

    @Composable
    fun profileLambda() {
        // Draws nothing.
    }

    @Composable
    fun promoLambda() {
        // The column centers its children both ways, so the image sits directly above the text.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is fixed at 190 by 140 dp and has 32 dp of padding below it, which spaces
            // it from the text.
            Image(
                painterResource(2131231624),
                "V4 is Here",
                Modifier.padding(bottom = 32.dp).width(190.dp).height(140.dp)
            )
            // The text is capped at 200 dp wide and centered, so longer translations wrap within
            // that width.
            Text(
                stringResource(R.string.double_your_credits),
                Modifier.width(200.dp),
                color = AppColors.promoText,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
        }
    }
}
