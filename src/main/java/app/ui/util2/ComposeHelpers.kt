/*
 * Builds two screens by hand against the composer runtime, plus one color helper. SettingsContent
 * and SplashScreen each open a restart group and skip their body when the change flags and the
 * composer allow it. Otherwise they emit layout nodes in a fixed sequence: start a reusable node,
 * create or reuse it, apply the measure policy, locals, key hash and materialized modifier, emit
 * the children, and close with endGroup(true). Both then attach a restart object to the scope that
 * endRestartGroup returns, so the same arguments can drive a rerun. IconWithLabel forwards every
 * argument to a single call, and both screens use it for their images. shiftLuminance is separate
 * from the UI code and works on packed Long colors.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.util2

import colors.ColorFactory
import colors.ColorValues
import colorspaces.ColorSpaceSet
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.u1_2
import keyhash.KeyHashUpdater
import layoutmodel.ScaleMode
import layoutmodel.ScaleModes
import layoutpolicy.Arrangements
import layoutpolicy.BoxPolicies
import layoutpolicy.ColumnPolicies
import material.IconView
import painting.PaintSource
import material.TextLabel
import modifiers.SharedHelpers
import runtime.ComposeOps
import runtime.ComposerHandle
import runtime.GroupComposer
import runtime.canSkip
import runtime.currentLocals
import runtime.endGroup
import runtime.updateBlock
import settingsui.SettingsRestart
import splashui.SplashRestart
import textstyle.TextStyleRef
import theme.AppTypography
import theme.ThemeLocals
import uimodifier.AlignmentSpec
import uimodifier.Alignments
import uimodifier.EmptyModifier
import uimodifier.ModifierChain
import uimodifier.ModifierMaterializer
import uinode.NodeSetters
import units.UnitSupport


abstract class ComposeHelpers {

    companion object {
        const val DEFAULT_CODE = 0

        const val DEFAULT_MODE = 0

        /** Compose's Image in compiled form, under the name the splash and settings parts call it by. */
        @JvmStatic
        fun IconWithLabel(
            painter: PaintSource,
            contentDescription: String?,
            modifier: ModifierChain?,
            contentAlignment: AlignmentSpec?,
            contentScale: ScaleMode?,
            alpha: Float,
            composerHandle: ComposerHandle,
            changed: Int,
            defaults: Int,
        ) = i6.l_2.b(painter, contentDescription, modifier, contentAlignment, contentScale, alpha, composerHandle, changed, defaults)

        @JvmStatic
        fun SettingsContent(
            modifier: ModifierChain?,
            value: Boolean?,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            // The handle must be a GroupComposer; any other type makes this cast throw
            // ClassCastException before any group is opened.
            val composer = composerHandle as GroupComposer
            composer.startRestartGroup(731190675)
            // Skips only when value is unchanged and the caller's low bit is clear. With changed =
            // 0 and an unchanged value, 0 or 16 = 16 and 16 and 0x11 = 16, so it skips if canSkip
            // allows. A changed value gives 32, and 32 and 0x11 = 0, so the body runs. A caller
            // bit of 1 gives 17, which also runs the body.
            if (((changed or (if (composer.changed(value)) 32 else 16)) and 0x11) == 16 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val empty = EmptyModifier.instance
                // The root box's policy, key hash, locals and materialized modifier are all read
                // before startReusableNode. This means they are taken at the parent's position
                // rather than inside the new node.
                val rootModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.d_2.c, 0.0f, 0.0f, 0.0f, 64f, 7
                )
                val center = Alignments.center
                val boxPolicy = BoxPolicies.boxPolicy(center, false)
                val rootKeyHash = composer.compoundKeyHash
                val rootLocals = composer.currentLocals()
                val rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier)
                val factory = NodeSetters.create
                composer.startReusableNode()
                // The first composition builds a node from the factory, while recomposition reuses
                // the existing one. The setters below run in both cases so the node always
                // reflects the current values.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeOps.applySetter(setMeasurePolicy, composer, boxPolicy)
                val setLocals = NodeSetters.setLocals
                ComposeOps.applySetter(setLocals, composer, rootLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs, so an unchanged hash is not reapplied on each recomposition.
                if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                    KeyHashUpdater.update(rootKeyHash, composer, rootKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeOps.applySetter(setModifier, composer, rootMaterialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val centered = boxScope.a(empty, center)
                val iconSize = 48f
                val topColumnModifier = androidx.compose.foundation.layout.a_2.p(centered, 0.0f, 0.0f, 0.0f, iconSize, 7)
                val centerHorizontally = Alignments.centerHorizontally
                val centerArrangement = Arrangements.center
                val topColumnPolicy = ColumnPolicies.columnPolicy(centerArrangement, centerHorizontally, composer, 54)
                val topKeyHash = composer.compoundKeyHash
                val topLocals = composer.currentLocals()
                val topMaterialized = ModifierMaterializer.materialize(composer, topColumnModifier)
                // The top column repeats the root's node sequence and becomes the root box's first
                // child. It reuses the same factory and setter objects fetched above.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.applySetter(setMeasurePolicy, composer, topColumnPolicy)
                ComposeOps.applySetter(setLocals, composer, topLocals)
                if (composer.inserting || composer.rememberedValue() != topKeyHash) {
                    KeyHashUpdater.update(topKeyHash, composer, topKeyHash, setKeyHash)
                }
                ComposeOps.applySetter(setModifier, composer, topMaterialized)
                // First child of the top column; the flags 48 and 124 are passed through unchanged
                // as the changed and defaults arguments.
                IconWithLabel(u1_2.w(2131231006, composer, 0), null, null, null, null, 0.0f, composer, 48, 124)
                val spacing = 32f
                val titleModifier = androidx.compose.foundation.layout.a_2.p(empty, 0.0f, spacing, 0.0f, 0.0f, 13)
                val title = C1_2.s(composer, 2131886948)
                // The typography lookup sits in its own replace group with a fixed key. It closes
                // with endGroup(false) because no node is started inside it, and the message below
                // repeats the same key and pattern.
                composer.startReplaceGroup(1997692114)
                val typographyLocal = ThemeLocals.typography
                val titleTypography = composer.consume(typographyLocal) as AppTypography
                composer.endGroup(false)
                TextLabel.text(
                    title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleTypography.titleStyle, composer, 48, 0, 65532
                )
                // Closes the top column node, so the bottom column that follows is its sibling
                // inside the root box rather than its child.
                composer.endGroup(true)
                // The last numeric value depends on value: true gives 112f, while false or null
                // give the 32f spacing. This is why value's change bit feeds the skip test above.
                val bottomColumnModifier = androidx.compose.foundation.layout.a_2.p(
                    boxScope.a(empty, Alignments.bottomCenter), 0.0f, 0.0f, 0.0f,
                    if (value == true) 112f else spacing, 7
                )
                val bottomColumnPolicy = ColumnPolicies.columnPolicy(centerArrangement, centerHorizontally, composer, 54)
                val bottomKeyHash = composer.compoundKeyHash
                val bottomLocals = composer.currentLocals()
                val bottomMaterialized = ModifierMaterializer.materialize(composer, bottomColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.applySetter(setMeasurePolicy, composer, bottomColumnPolicy)
                ComposeOps.applySetter(setLocals, composer, bottomLocals)
                if (composer.inserting || composer.rememberedValue() != bottomKeyHash) {
                    KeyHashUpdater.update(bottomKeyHash, composer, bottomKeyHash, setKeyHash)
                }
                ComposeOps.applySetter(setModifier, composer, bottomMaterialized)
                val messageModifier = androidx.compose.foundation.layout.d_2.t(
                    SharedHelpers.withFactor(
                        androidx.compose.foundation.layout.a_2.p(empty, 0.0f, spacing, 0.0f, 0.0f, 13),
                        0.6f
                    ),
                    164f
                )
                val message = C1_2.s(composer, 2131886947)
                composer.startReplaceGroup(1997692114)
                val messageTypography = composer.consume(typographyLocal) as AppTypography
                composer.endGroup(false)
                // The message style is bodyStyle copied with UnitSupport.sp(20) as the only
                // non-default argument; every other slot is passed as zero or null.
                TextLabel.text(
                    message, messageModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleRef.copyWith(
                        messageTypography.bodyStyle, 0L, 0L, null, null, 0L, UnitSupport.sp(20), null, 16613375
                    ),
                    composer, 48, 0, 65532
                )
                val logoModifier = androidx.compose.foundation.layout.d_2.p(empty, iconSize)
                IconWithLabel(u1_2.w(2131230863, composer, 0), null, logoModifier, null, null, 0.0f, composer, 432, 120)
                // These two ends close the bottom column and then the root box, in reverse of the
                // order they were opened. Dropping either leaves the group stack unbalanced when
                // endRestartGroup runs.
                composer.endGroup(true)
                composer.endGroup(true)
            }
            // When a scope is returned, it gets a SettingsRestart holding the same modifier, value
            // and changed flags, so the function can be rerun with identical inputs.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SettingsRestart(modifier, value, changed, 11)
            }
        }

        @JvmStatic
        fun SplashScreen(
            modifier: ModifierChain,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val composer = composerHandle as GroupComposer
            composer.startRestartGroup(784349154)
            // Only the low two bits matter here. For example, changed = 2 skips when canSkip
            // allows, while 0, 1 or 3 run the body.
            if ((changed and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // The caller's modifier comes first in the chain, and the shared value from d_2 is
                // appended after it.
                val boxModifier = modifier.then(androidx.compose.foundation.layout.d_2.c)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                val factory = NodeSetters.create
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.applySetter(NodeSetters.setMeasurePolicy, composer, boxPolicy)
                ComposeOps.applySetter(NodeSetters.setLocals, composer, locals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeOps.applySetter(NodeSetters.setModifier, composer, materialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val background = u1_2.w(2131231329, composer, 0)
                val crop = ScaleModes.crop
                // The background image reuses the caller's modifier rather than boxModifier and is
                // the box's first child. All the decorations and the logo are emitted after it,
                // and its flags 25008 and 104 are passed through as given.
                IconWithLabel(background, "Splash Screen", modifier, null, crop, 0.0f, composer, 25008, 104)
                val empty = EmptyModifier.instance
                val topModifier = boxScope.a(androidx.compose.foundation.layout.d_2.f(empty, 1.0f), Alignments.topCenter)
                val edgePadding = 32f
                val paddedTop = androidx.compose.foundation.layout.a_2.p(topModifier, 0.0f, edgePadding, 0.0f, 0.0f, 13)
                val sidePadding = 24f
                val topDecor = androidx.compose.foundation.layout.a_2.j(paddedTop, sidePadding, 0.0f, 2)
                IconWithLabel(u1_2.w(2131231333, composer, 0), null, topDecor, null, crop, 0.0f, composer, 24624, 104)
                // The end and start images share the 58f offset but pass it in different argument
                // positions with different trailing masks (13 here, 7 below). The top and bottom
                // images share the 32f and 24f values in the same way.
                val endModifier = boxScope.a(androidx.compose.foundation.layout.d_2.c(empty, 1.0f), Alignments.centerEnd)
                val verticalOffset = 58f
                val endDecor = androidx.compose.foundation.layout.a_2.p(endModifier, 0.0f, verticalOffset, 0.0f, 0.0f, 13)
                IconWithLabel(u1_2.w(2131231332, composer, 0), null, endDecor, null, crop, 0.0f, composer, 24624, 104)
                val bottomDecor = androidx.compose.foundation.layout.a_2.p(
                    boxScope.a(androidx.compose.foundation.layout.d_2.f(empty, 1.0f), Alignments.bottomCenter),
                    0.0f, 0.0f, sidePadding, edgePadding, 3
                )
                IconWithLabel(u1_2.w(2131231330, composer, 0), null, bottomDecor, null, crop, 0.0f, composer, 24624, 104)
                val startDecor = androidx.compose.foundation.layout.a_2.p(
                    boxScope.a(androidx.compose.foundation.layout.d_2.c(empty, 1.0f), Alignments.centerStart),
                    0.0f, 0.0f, 0.0f, verticalOffset, 7
                )
                IconWithLabel(u1_2.w(2131231331, composer, 0), null, startDecor, null, crop, 0.0f, composer, 24624, 104)
                val logoModifier = androidx.compose.foundation.layout.a_2.j(
                    boxScope.a(androidx.compose.foundation.layout.d_2.p(empty, 128f), Alignments.center),
                    0.0f, 64f, 1
                )
                // The logo goes through IconView.icon instead of IconWithLabel, with
                // ColorValues.unspecified as its color argument. It is the last child, so it comes
                // after all five images.
                IconView.icon(u1_2.w(2131231343, composer, 0), "Lumora Logo", logoModifier, ColorValues.unspecified, composer, 3120, 0)
                // This screen opens only one node, so a single endGroup(true) closes the box
                // before the restart group ends.
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SplashRestart(modifier, changed, 0)
            }
        }

        // Lightens (positive percentage) or darkens (negative percentage) a color relative to its luminance.
        @JvmStatic
        fun shiftLuminance(percentage: Float, color: Long): Long {
            // Both bounds are inclusive. NaN fails both comparisons and is rejected with
            // IllegalArgumentException.
            require(-1.0f <= percentage && percentage <= 1.0f) {
                "Percentage must be between -1.0 and 1.0, but was $percentage"
            }
            val red = ColorValues.red(color)
            val green = ColorValues.green(color)
            val blue = ColorValues.blue(color)
            // Weighted sum of the channels using the 0.299, 0.587 and 0.114 luma weights. For red
            // = green = blue = 0.5, the luminance is 0.5.
            var luminance = 0.114f * blue + (0.587f * green + 0.299f * red)
            val shift: Float
            // Lightening scales by the distance to white. For gray 0.5 with percentage 0.5, the
            // luminance becomes 1 - 0.5 = 0.5 and the shift is 0.25, so each channel goes to 0.75.
            if (percentage > 0.0f) {
                luminance = 1.0f - luminance
                shift = luminance * percentage
            } else if (!(percentage < 0.0f)) {
                shift = 0.0f
            } else {
                // Darkening scales by the luminance itself. For gray 0.5 with percentage -0.5, the
                // shift is -0.25, so each channel goes to 0.25.
                shift = luminance * percentage
            }
            // The same shift is added to every channel, and each result is clamped to [0, 1]. For
            // example, red 0.9 with a shift of 0.25 gives 1.15, which becomes 1.0. Alpha is copied
            // from the input, and the result is always built in ColorSpaceSet.rgb.
            return ColorFactory.create(
                Math.max(0.0f, Math.min(1.0f, red + shift)),
                Math.max(0.0f, Math.min(1.0f, green + shift)),
                Math.max(0.0f, Math.min(1.0f, blue + shift)),
                ColorValues.alpha(color),
                ColorSpaceSet.rgb,
            )
        }
    }
}
