/*
 * Renders single-line text, the paywall's plan page and a loading-aware icon button with
 * material3. The flat Text overloads take every Text parameter positionally, with colour as a
 * packed Long or a Color, plus the composer, change masks and default bitmask. Each of them ends
 * in the same H0.x3_2.b call, so anything changed there reaches all of them.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.ui.res.stringResource
import app.theme2.AppTheme
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * The two invoke overloads differ in their parameter lists, so a call's arguments decide whether
 * it gets plain text or a plan page.
 */
object MaterialText {
    /** Text(text, modifier, color, style), as the slots that show one line call it. */
    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier, color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
                        style: TextStyle = TextStyle.Default) = Text(text, modifier, color, style = style)

    /**
     * A plan page of the paywall's pager (SubscriptionPagerLambda kind 0): the plan's name, price and
     * billing period (with the price before the annual discount, struck through), what it gives, and
     * the button that picks it; the active plan can't be picked again. The purchase handles every
     * billing platform, so [showPlans] (true off Google Play and without a platform) changes nothing.
     */
    @Composable
    operator fun invoke(
        modifier: Modifier?, title: String, billedText: String, price: String, period: String, details: List<String>,
        showPlans: Boolean, isActive: Boolean, onSelect: () -> Any?, currentPlan: UsagePlanSchema?, undiscountedPrice: String?,
    ) {
        // With no modifier, the card fills all the space its parent allows.
        Card(modifier = modifier ?: Modifier.fillMaxSize()) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, style = AppTheme.typography.headline)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The pre-discount price, struck through, precedes the current price only when
                    // it is non-null; otherwise the row holds the price alone.
                    if (undiscountedPrice != null) Text(undiscountedPrice, style = AppTheme.typography.body, textDecoration = TextDecoration.LineThrough)
                    Text(price, style = AppTheme.typography.body)
                }
                // An empty billed line is left out rather than shown as a blank row.
                if (billedText.isNotEmpty()) Text(billedText, style = AppTheme.typography.body)
                // Each detail becomes its own bullet line; an empty list shows none.
                details.forEach { Text("• $it", style = AppTheme.typography.body) }
                // The active plan's button is disabled, and its label reads plan_current instead
                // of plan_select. The wrapping lambda discards onSelect's result, so onSelect can
                // return anything.
                Button(onClick = { onSelect() }, enabled = !isActive, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(if (isActive) R.string.plan_current else R.string.plan_select))
                }
            }
        }
    }

    /** A full-width button with an icon before its label; while [loading] a spinner takes the icon's place. */
    @Composable
    fun text(modifier: Modifier, text: String, onClick: () -> Unit, iconRes: Int, loading: Boolean?) {
        // Only loading == true disables the button, so null counts as not loading; for example,
        // loading = null keeps it clickable and shows the icon.
        Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = loading != true) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The spinner takes the icon's 20dp size, so the label keeps its place when
                // loading starts or stops.
                if (loading == true) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                else Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
                Text(text)
            }
        }
    }

    /** material3 Text in compiled form under the names callers use (library; same as H0.x3_2.b). */
    @JvmStatic @JvmName("Text")
    fun Text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
             textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
             maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
             composer: Composer, changed: Int, changed1: Int, default: Int) =
        H0.x3_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /**
     * Forwards every argument unchanged to the Text above under the JVM name text.
     */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
             textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
             maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
             composer: Composer, changed: Int, changed1: Int, default: Int) =
        Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /** The same with the colour as a Color (callers that read it from the theme). */
    @JvmStatic @JvmName("textInColor")
    fun text(text: String, modifier: Modifier?, color: androidx.compose.ui.graphics.Color, fontSize: Long, fontWeight: FontWeight?,
             letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
             softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
             composer: Composer, changed: Int, changed1: Int, default: Int) =
        Text(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /**
     * A third JVM name for the same forwarding; textAlign passes through like every other
     * argument.
     */
    @JvmStatic
    @JvmName("forTextAlign")
    fun forTextAlign(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
                     textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
                     maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
                     composer: Composer, changed: Int, changed1: Int, default: Int) =
        Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}
