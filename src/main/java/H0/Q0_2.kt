/*
 * Shows material3 buttons and a horizontal divider for callers that pass untyped click and content
 * lambdas, packed colours and a default mask. Each method casts the content to its composable type
 * and wraps onClick in a () -> Unit lambda. Null modifiers, shapes, colours and padding give way
 * to Modifier and the ButtonDefaults or IconButtonDefaults values, and the widget then runs inside
 * the caller's composer.
 */
package H0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import shims.color
import shims.isDefault
import shims.cast

/** material3 buttons and divider in compiled form (mask bits keep the original parameter places). */
object Q0_2 {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, [interactionSource], content). */
    @JvmStatic
    fun b(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
          border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST") val body = content.cast<@Composable RowScope.() -> Unit>()
        // Bit 2 of default forces enabled, so enabled = false with that bit set still gives a
        // working button. Bit 5 picks buttonElevation(); otherwise the given elevation goes
        // through, and a null one means no elevation. Border is passed as given, null for none.
        val c: @Composable () -> Unit = {
            Button({ onClick() }, modifier ?: Modifier, default.isDefault(2) || enabled, shape ?: ButtonDefaults.shape,
                colors ?: ButtonDefaults.buttonColors(), if (default.isDefault(5)) ButtonDefaults.buttonElevation() else elevation,
                border, contentPadding ?: ButtonDefaults.ContentPadding, content = body)
        }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun e(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        // Bit 1 picks DividerDefaults.Thickness over thickness read as dp, and bit 2 picks
        // DividerDefaults.color over the packed color.
        val c: @Composable () -> Unit = {
            HorizontalDivider(modifier ?: Modifier, if (default.isDefault(1)) DividerDefaults.Thickness else Dp(thickness),
                if (default.isDefault(2)) DividerDefaults.color else color(color))
        }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /** HorizontalDivider with a theme colour (Color) rather than its packed long. */
    @JvmStatic
    fun e(modifier: Modifier?, thickness: Float, color: androidx.compose.ui.graphics.Color, composer: Composer, changed: Int, default: Int) =
        e(modifier, thickness, color.value.toLong(), composer, changed, default)

    /** IconButton(onClick, modifier, enabled, colors, [interactionSource], content). */
    @JvmStatic
    fun f(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: Composer, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST") val body = content.cast<@Composable () -> Unit>()
        // Enabled follows the same bit 2 rule as Button, and a null colors falls back to
        // iconButtonColors().
        val c: @Composable () -> Unit = {
            IconButton({ onClick() }, modifier ?: Modifier, default.isDefault(2) || enabled, colors ?: IconButtonDefaults.iconButtonColors(), content = body)
        }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /** TextButton({ onClick() }, modifier, enabled, three always-default slots, content). */
    @JvmStatic
    fun i(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, unused1: Any?, unused2: Any?, unused3: Any?, content: Any,
          composer: Composer, changed: Int, default: Int) {
        // TextButton gets only onClick, modifier, enabled and content, so its shape, colours and
        // padding are its own defaults.
        @Suppress("UNCHECKED_CAST") val body = content.cast<@Composable RowScope.() -> Unit>()
        // onClick is a Function0 of unknown result type, so it is wrapped in a lambda to fit
        // TextButton's () -> Unit; bit 2 again forces enabled.
        val c: @Composable () -> Unit = { TextButton({ onClick() }, modifier ?: Modifier, default.isDefault(2) || enabled, content = body) }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
