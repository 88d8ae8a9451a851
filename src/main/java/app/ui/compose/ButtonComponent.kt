package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import app.paywall.SubscriptionPagerLambda
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import shims.cast
import shims.color

/** material3 buttons, alert dialog and checkbox colours in compiled form (default bits per parameter, as the callers pass them). */
object ButtonComponent {
    /**
     * The logged-out route (SubscriptionPagerLambda kind 2): the landing graph (kind 3, NavGraph), whose
     * sign-up ends in [redirectToOnboarding] and sign-in in [redirectToHome]. While the app loads
     * ([isLoading]) the root's splash overlay covers it, and its retry is [onRetry].
     */
    @Composable
    operator fun invoke(
        modifier: Modifier?,
        redirectToOnboarding: () -> Unit,
        redirectToHome: () -> Unit,
        isLoading: Boolean,
        onRetry: () -> Unit,
    ) {
        // A null modifier makes the route fill the screen.
        Box(modifier ?: Modifier.fillMaxSize()) {
            SubscriptionPagerLambda(3, redirectToOnboarding, redirectToHome).invoke(null, null, currentComposer, 0)
        }
    }

    /** IconButton(onClick, modifier, content); default bits 2-4 (enabled, colors, interactionSource). */
    @JvmStatic
    fun iconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any,
                   composer: Composer, changed: Int, default: Int) {
        // Bit 2 (value 4) set means enabled was not supplied, so the button is enabled. Otherwise
        // the passed value is used.
        val ui: @Composable () -> Unit = {
            IconButton(onClick, modifier ?: Modifier, enabled = default and 4 != 0 || enabled, content = content.cast())
        }
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }

    /** TextButton(onClick, ..., content); default bits 1-8 (modifier ... interactionSource). */
    @JvmStatic
    fun textButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
                   content: Any, composer: Composer, changed: Int, default: Int) {
        // Same rule as iconButton: bit 2 (value 4) set leaves the button enabled.
        val ui: @Composable () -> Unit = {
            TextButton(onClick, modifier ?: Modifier, enabled = default and 4 != 0 || enabled,
                content = content.cast<@Composable RowScope.() -> Unit>())
        }
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, ...); default bits per parameter. */
    @JvmStatic
    fun alertDialog(onDismissRequest: () -> Unit, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?,
                    title: Any?, text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
                    textContentColor: Long, tonalElevation: Float, properties: DialogProperties?,
                    composer: Composer, changed: Int, default: Int) {
        // d(i) is true when bit i of default is set. For example, default = 0b1100 (12) sets d(2)
        // and d(3), so modifier becomes Modifier and dismissButton becomes null even if values
        // were passed.
        fun d(i: Int) = default and (1 shl i) != 0
        // The shape and properties parameters also fall back to their defaults when they are null,
        // not only when their bit is set.
        val ui: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = confirmButton.cast(),
                modifier = if (d(2)) Modifier else modifier ?: Modifier,
                dismissButton = if (d(3)) null else dismissButton?.cast<@Composable () -> Unit>(),
                icon = if (d(4)) null else icon?.cast<@Composable () -> Unit>(),
                title = if (d(5)) null else title?.cast<@Composable () -> Unit>(),
                text = if (d(6)) null else text?.cast<@Composable () -> Unit>(),
                shape = if (d(7) || shape == null) AlertDialogDefaults.shape else shape,
                containerColor = if (d(8)) AlertDialogDefaults.containerColor else color(containerColor),
                iconContentColor = if (d(9)) AlertDialogDefaults.iconContentColor else color(iconContentColor),
                titleContentColor = if (d(10)) AlertDialogDefaults.titleContentColor else color(titleContentColor),
                textContentColor = if (d(11)) AlertDialogDefaults.textContentColor else color(textContentColor),
                tonalElevation = if (d(12)) AlertDialogDefaults.TonalElevation else Dp(tonalElevation),
                properties = if (d(13) || properties == null) DialogProperties() else properties,
            )
        }
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }

    /** CheckboxDefaults.colors(checkedColor, uncheckedColor); default bits 2-15 leave the others at their defaults. */
    @JvmStatic
    fun checkboxColors(checkedColor: Color, uncheckedColor: Color, checkmarkColor: Long, disabledCheckedColor: Long,
                       composer: Composer, default: Int): CheckboxColors {
        // Written inside the lambda and read after it has run.
        var colors: CheckboxColors? = null
        val ui: @Composable () -> Unit = { colors = CheckboxDefaults.colors(checkedColor = checkedColor, uncheckedColor = uncheckedColor) }
        // The lambda runs during this call, so colors is assigned before the next line reads it.
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
        return colors!!
    }

    /** material3 HorizontalDivider in compiled form under the name callers use (library; same as H0.Q0_2.e). */
    @JvmStatic
    fun Divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        H0.Q0_2.e(modifier, thickness, color, composer, changed, default)

    /** The same, with a theme colour. */
    @JvmStatic
    fun Divider(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, default: Int) =
        H0.Q0_2.e(modifier, thickness, color.value.toLong(), composer, changed, default)

    /** material3 TextButton in compiled form (onClick, modifier, enabled, three always-default slots, content), as H0.Q0_2.i. */
    @JvmStatic
    fun render(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, unused1: Any?, unused2: Any?, unused3: Any?, content: Any,
               composer: Composer, changed: Int, default: Int) =
        H0.Q0_2.i(onClick, modifier, enabled, unused1, unused2, unused3, content, composer, changed, default)
}
