/*
 * Stores each text layout result it receives in a shared Ref, so code outside the lambda can read
 * it later.
 */
package app.paywall

import androidx.compose.ui.text.TextLayoutResult as TextMeasureStyle
import kotlin.jvm.internal.Ref

internal class ResultCapture(
    private val capturedResult: Ref.ObjectRef<TextMeasureStyle?>,
    private val branch: Int,
) : Function1<TextMeasureStyle, Unit> {

    override fun invoke(cachedTokens: TextMeasureStyle) {
        // Every branch makes the same assignment, so branch only tells the instances apart.
        when (branch) {
            0 -> capturedResult.element = cachedTokens

            1 -> {
                capturedResult.element = cachedTokens
            }

            else -> {
                capturedResult.element = cachedTokens
            }
        }
    }
}
