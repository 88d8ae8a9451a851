/*
 * Holds three composable bodies written in compiled Compose form, picked by index. Each reads the
 * composer from p2, and branches 0 and 5 also read the changed bits from p3. Branch 0 draws a menu
 * row with a remembered click action, followed by a themed divider. Branch 5 draws a snackbar
 * coloured from the theme. Branch 6 emits a box node directly, sizes it with fraction modifiers,
 * paints it with a brush and places an image inside it. Replace groups open and close in pairs
 * around each remembered value or local read, so the slot table stays aligned across
 * recompositions.
 */
package app.account

// Branches 0, 5 and 6 of OnboardingLambda.invoke as they stood in the first commit. No code builds these branches
// (the only constructions are kinds 4 and 7), and they name classes that exist nowhere (MenuActions,
// MenuActionLambda, app.common.DrawContentLambda, ButtonComponent.menuItem, ImageComponent, Snackbars), so this file
// stays out of the build.

import app.actions.ScreenContentLambda
import app.common.BackgroundBrush
import app.common.BoxPolicies
import app.ui.compose.ButtonComponent
import app.common.CatchFlow
import app.common.ColorConstants
import app.common.ComposableLambdas
import app.common.ContentScales
import app.common.Dividers
import app.common.DrawContentLambda
import app.common.FlatMapLatestFlow
import app.common.FlowLauncher
import app.common.ImageComponent
import app.common.RememberSentinel
import app.common.Snackbars
import app.playlist.ui2.PlaylistUiState
import com.google.android.gms.internal.measurement.u1_2
import app.common.*
import app.theme2.AppColors
import app.theme2.ThemeDefaults
import com.google.android.gms.internal.measurement.C1_2

/**
 * captured is the value the lambda closed over. Its type depends on index: a menu host, a playlist
 * state or a background brush.
 */
private fun leftOutKinds(index: Int, captured: Any?, p1: Any?, p2: Any?, p3: Any?) {
        when (index) {
            0 -> {
                val composer = p2 as ComposeContext
                // Example: changed 16 while the composer is skipping jumps past the whole body.
                // Changed 17 or 0 always runs it.
                val changed = (p3 as Number).toInt()
                // Nothing changed and the composer may skip this group
                if ((changed and 0x11) == 16 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = C1_2.s(composer, 2131886528)
                    val tint = ColorConstants.defaultTint
                    val impl = composer as ComposeContextImpl
                    // Group keys are fixed integers. The same key must wrap the same calls on
                    // every composition, or remembered slots would be read from the wrong place.
                    impl.startReplaceGroup(-1185314057)
                    val host = captured as MenuActions
                    val hostChanged = impl.changed(host)
                    // A fresh slot holds RememberSentinel.empty. The click lambda is rebuilt then,
                    // or when host differs from the last composition, so it always closes over the
                    // current host.
                    var remembered = impl.rememberedValue()
                    if (hostChanged || remembered == RememberSentinel.empty) {
                        remembered = MenuActionLambda(host, 3)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.endGroup(false)
                    ButtonComponent.menuItem(null, 2131231346, title, tint, onClick, null, impl, 3072, 33)
                    impl.startReplaceGroup(-2079281647)
                    // The theme colours are read from their composition local inside their own
                    // group, so the divider colour follows theme changes.
                    val colors = impl.consume(ThemeDefaults.localColors) as AppColors
                    impl.endGroup(false)
                    Dividers.divider(null, 1f, colors.dividerColor, impl, 48, 1)
                }
            }
            5 -> {
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                // Same skip rule as branch 0: only changed bits 16 together with a skipping
                // composer bypass the body.
                if ((changed and 0x11) == 16 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposeContextImpl
                    impl.startReplaceGroup(-2079281647)
                    val colors = impl.consume(ThemeDefaults.localColors) as AppColors
                    impl.endGroup(false)
                    // Only the snackbar colour and content are given here. The content lambda over
                    // the playlist state is made through ComposableLambdas.remember under a fixed
                    // key, with this composer.
                    Snackbars.snackbar(
                        null, null, null, null, colors.snackbarColor, 0L, 0L, 0L,
                        ComposableLambdas.remember(-572361862, ScreenContentLambda(captured as PlaylistUiState, 6), composer),
                        composer, 805306368, 479
                    )
                }
            }
            // This branch reads no changed bits and has no skip check, so it runs the full body
            // each time it is invoked.
            6 -> {
                val composer = p2 as ComposeContext
                val base = BaseModifier.instance
                // Modifiers apply from the inside out: fraction on base, then d_2.f as
                // fillMaxWidth(1.0), then d_2.c as the two-argument fillMaxHeight(0.7), not the
                // field c, then the brush. Example: with a 1000 px maximum height, the box gets
                // 700 px.
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.f(ModifierHelpers.fraction(base, 0.8f), 1.0f),
                        0.7f
                    ),
                    captured as BackgroundBrush, null, 6
                )
                val alignment = Alignments.contentAlignment
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val aligned = boxScope.a(background, alignment)
                val measurePolicy = BoxPolicies.boxPolicy(Alignments.defaultAlignment, false)
                val impl = composer as ComposeContextImpl
                // Key hash, local map and materialized modifier are read before the node starts,
                // because they are the values set on that node.
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, aligned)
                val factory = NodeSetters.factory
                // Emit the box node holding the image
                impl.startReusableNode()
                // inserting is true on the first composition, so the node is created. Later passes
                // reuse the existing node and only update its properties.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.update(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                NodeUpdater.update(NodeSetters.setLocalMap, composer, localMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is set only on insert, or when the remembered value differs from
                // the current hash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashHelper.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.update(NodeSetters.setModifier, composer, materialized)
                // The image fills the box's width and height fully, with the same alignment as the
                // box.
                val imageModifier = boxScope.a(
                    androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.f(base, 1.0f), 1.0f),
                    alignment
                )
                impl.startReplaceGroup(-399881926)
                var remembered = impl.rememberedValue()
                // The draw block captures nothing, so it is made once for the slot and reused on
                // every later pass.
                if (remembered == RememberSentinel.empty) {
                    remembered = DrawContentLambda(16)
                    impl.updateRememberedValue(remembered)
                }
                val drawBlock = remembered as (Any?) -> Unit
                impl.endGroup(false)
                val drawnModifier = androidx.compose.ui.draw.a_2.b(imageModifier, drawBlock)
                ImageComponent.image(
                    u1_2.w(2131231523, composer, 0), null, drawnModifier, alignment, ContentScales.imageScale,
                    0.0f, composer, 27696, 96
                )
                // Passing true closes the node opened by startReusableNode, while the replace
                // groups above close with false. The image emitted before this call becomes the
                // box's child.
                impl.endGroup(true)
            }
        }
}
