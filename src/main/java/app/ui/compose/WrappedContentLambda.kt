/*
 * Composable callback that forwards stored arguments to one of two item functions. Kind 0 calls
 * IconItems.iconItem with an image and colors, and kind 1 calls ScopedContent.labeledItem with a
 * label, a ScopeState and a click-style function. The Int passed by the caller is ignored, and the
 * saved flags are passed on instead.
 */
package app.ui.compose

import components.ScopeState
import components.ScopedContent
import graphics.ImageSource
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.RuntimeHelpers
import ui.Modifier

class WrappedContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Set only by the constructor used: the String-label constructor gives 1 and the ImageSource
     * constructor gives 0.
     */
    @JvmField
    val kind: Int
    @JvmField
    val label: Any?
    @JvmField
    val enabled: Boolean
    /**
     * Holds a ScopeState for kind 1 and a Modifier for kind 0; invoke casts it to match.
     */
    @JvmField
    val modifier: Any?
    @JvmField
    val content: Any?
    @JvmField
    val changedFlags: Int

    constructor(
        label: String?,
        enabled: Boolean,
        modifier: ScopeState?,
        content: Function0<*>?,
        changedFlags: Int
    ) : super(2) {
        this.kind = 1
        this.label = label
        this.enabled = enabled
        this.modifier = modifier
        this.content = content
        this.changedFlags = changedFlags
    }

    constructor(
        enabled: Boolean,
        label: ImageSource?,
        modifier: Modifier?,
        content: ItemColors?,
        changedFlags: Int
    ) : super(2) {
        this.kind = 0
        this.enabled = enabled
        this.label = label
        this.modifier = modifier
        this.content = content
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The saved flags get their lowest bit set before updateChangedFlags. Example: saved flags
        // 6 become 7.
        val changed = RuntimeHelpers.updateChangedFlags(changedFlags or 1)

        return when (kind) {
            0 -> {
                IconItems.iconItem(
                    enabled,
                    label as ImageSource,
                    modifier as Modifier,
                    content as ItemColors,
                    composer,
                    changed
                )
                Unit
            }

            else -> {
                ScopedContent.labeledItem(
                    label as String,
                    enabled,
                    modifier as ScopeState,
                    content as Function0<Unit>,
                    composer,
                    changed
                )
                Unit
            }
        }
    }
}
