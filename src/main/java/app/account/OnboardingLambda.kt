/*
 * Implements a three-argument function whose behavior is picked by index. Indices 1 to 4 emit
 * composable content: a search category header, two loading-aware button labels and an error title
 * and message column. Every other index starts a comment reaction request. The captured value is
 * cast to a different type in each branch, so index and captured value must be paired by whoever
 * builds the instance. In the composable branches p2 is the composer and p3 the change flags; in
 * the reaction branch p1 to p3 are comment id, new reaction and previous reaction.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.account

import app.common.Alignments
import app.common.Arrangements
import app.common.BaseModifier
import app.common.ColumnPolicies
import app.common.ComposeContext
import app.common.ComposeContextImpl
import app.common.GroupedStrings
import app.common.KeyHashHelper
import app.common.LoadingIndicator
import app.ui.compose.MaterialText
import app.common.ModifierHelpers
import app.common.ModifierMaterializer
import app.common.NodeSetters
import app.common.NodeUpdater
import app.common.Spacers
import app.common.endGroup
import app.common.currentLocalMap
import app.common.isSkipping
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import app.comments2.ApplyReactionAction
import app.comments2.CommentErrorHandler
import app.comments2.CommentViewModel
import app.comments2.ReactionStateAction
import app.playlist.ui.UiState as SearchUiState
import app.theme2.AppColors
import app.theme2.AppTypography
import app.theme2.ThemeDefaults
import com.google.android.gms.internal.measurement.C1_2
import com.calvazo.android.common_networking.remote.entities.CommentReactionSpec
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenState
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenState
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenState

/**
 * Holds the per-branch state object in captured; a captured value of the wrong type for the chosen
 * index fails with a ClassCastException at its cast.
 */
class OnboardingLambda(
    val captured: Any?,
    val index: Int
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any index other than 1 to 4, including 0 or negatives, falls to the reaction branch.
        when (index) {
            1 -> {
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                // Skipping needs flag bit 0x01 clear, bit 0x10 set and the composer reporting it
                // may skip. For example, changed 16 gives 16 and 0x11 = 16, so it skips, while 17
                // gives 17 and recomposes.
                if ((changed and 0x11) == 16 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposeContextImpl
                    val searchState = captured as SearchUiState
                    // Chooses the header text by comparing the selected category's name as a
                    // string, so a renamed category silently reaches the empty-text branch.
                    val text = when (searchState.selectedCategory.name) {
                        "PublicSong" -> GroupedStrings.stringInGroup(impl, -1010571516, 2131886831, impl, false)
                        "User" -> GroupedStrings.stringInGroup(impl, -1010396831, 2131886829, impl, false)
                        "Playlist" -> GroupedStrings.stringInGroup(impl, -1010215264, 2131886830, impl, false)
                        else -> {
                            // Opens and closes an empty replace group so this branch still records
                            // a group like the other three branches.
                            impl.startReplaceGroup(-1010053103)
                            impl.endGroup(false)
                            ""
                        }
                    }
                    // Each theme lookup is wrapped in its own replace group, and the same keys
                    // recur in later branches for the same lookup.
                    impl.startReplaceGroup(1997692114)
                    val typography = impl.consume(ThemeDefaults.localTypography) as AppTypography
                    impl.endGroup(false)
                    val style = typography.sectionHeaderStyle
                    impl.startReplaceGroup(-2079281647)
                    val colors = impl.consume(ThemeDefaults.localColors) as AppColors
                    impl.endGroup(false)
                    // The header color is passed to the text call as a raw Long taken from the
                    // color's value.
                    val color = colors.headerTextColor.value.toLong()
                    MaterialText.text(
                        text,
                        androidx.compose.foundation.layout.a_2.m(BaseModifier.instance, 16f, 12f),
                        color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528
                    )
                }
            }
            2 -> {
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposeContextImpl
                    // This group wraps the optional loading indicator, so the slot layout after it
                    // stays the same whether or not the indicator is shown.
                    impl.startReplaceGroup(1063765419)
                    val base = BaseModifier.instance
                    // The state is nullable here; a null state is treated like not loading, so no
                    // indicator appears and the idle label is used.
                    val screenState = captured as LoginPhoneNumberScreenState?
                    if (screenState != null && screenState.loading) {
                        LoadingIndicator.indicator(
                            androidx.compose.foundation.layout.d_2.p(
                                androidx.compose.foundation.layout.a_2.n(ModifierHelpers.fraction(base, 0.5f), 8f, 0.0f, 2),
                                32f
                            ),
                            impl, 6, 0
                        )
                    }
                    impl.endGroup(false)
                    val modifier = androidx.compose.foundation.layout.a_2.l(base, 8f)
                    // The group key and text are chosen together, so loading and idle labels live
                    // in distinct groups and do not reuse each other's slot.
                    val groupKey: Int
                    val resId: Int
                    if (screenState != null && screenState.loading) {
                        groupKey = 1063778803
                        resId = 2131886525
                    } else {
                        groupKey = 1063780353
                        resId = 2131886270
                    }
                    val text = GroupedStrings.stringInGroup(impl, groupKey, resId, impl, false)
                    impl.startReplaceGroup(-2079281647)
                    val colors = impl.consume(ThemeDefaults.localColors) as AppColors
                    impl.endGroup(false)
                    MaterialText.text(
                        text, modifier, colors.buttonTextColor.value.toLong(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, impl, 48, 0, 131064
                    )
                }
            }
            3 -> {
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposeContextImpl
                    impl.startReplaceGroup(-421022238)
                    // Unlike branch 2, the state is cast as non-null, so a null captured value
                    // throws here.
                    val screenState = captured as LoginValidatePhoneNumberScreenState
                    val loading = screenState.loading
                    val base = BaseModifier.instance
                    if (loading) {
                        LoadingIndicator.indicator(
                            androidx.compose.foundation.layout.d_2.p(
                                androidx.compose.foundation.layout.a_2.n(ModifierHelpers.fraction(base, 0.5f), 8f, 0.0f, 2),
                                32f
                            ),
                            impl, 6, 0
                        )
                    }
                    impl.endGroup(false)
                    val modifier = androidx.compose.foundation.layout.a_2.l(base, 8f)
                    // Reads loading again rather than reusing the local, and picks the same pair
                    // of texts as branch 2 under different group keys.
                    val text = if (screenState.loading) {
                        GroupedStrings.stringInGroup(impl, -421008653, 2131886525, impl, false)
                    } else {
                        GroupedStrings.stringInGroup(impl, -421005741, 2131886270, impl, false)
                    }
                    impl.startReplaceGroup(-2079281647)
                    val colors = impl.consume(ThemeDefaults.localColors) as AppColors
                    impl.endGroup(false)
                    MaterialText.text(
                        text, modifier, colors.buttonTextColor.value.toLong(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, impl, 48, 0, 131064
                    )
                }
            }
            4 -> {
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val base = BaseModifier.instance
                    val padded = androidx.compose.foundation.layout.a_2.l(base, 16f)
                    // Builds the column measure policy before the node is emitted so it can be set
                    // on the node below.
                    val measurePolicy = ColumnPolicies.columnPolicy(
                        Arrangements.verticalArrangement, Alignments.horizontalAlignment, composer, 0
                    )
                    val impl = composer as ComposeContextImpl
                    // The key hash, local map and materialized modifier are captured before the
                    // node starts and are written to it as node properties.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeSetters.factory
                    // Emit the column node holding the error title and message
                    impl.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.update(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    NodeUpdater.update(NodeSetters.setLocalMap, composer, localMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written on first insertion or when it differs from the
                    // remembered value, which avoids rewriting an unchanged value on every
                    // recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashHelper.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(NodeSetters.setModifier, composer, materialized)
                    // The node properties must be set before the children emitted below.
                    val screenState = captured as OnboardingUsernameHandleScreenState
                    val errorDialogMessaging = screenState.errorDialogMessaging
                    // A missing errorDialogMessaging or a null title both give an empty title
                    // string rather than skipping the text.
                    val title = errorDialogMessaging?.errorTitle
                    val titleText = title ?: ""
                    impl.startReplaceGroup(1997692114)
                    val localTypography = ThemeDefaults.localTypography
                    val typography = impl.consume(localTypography) as AppTypography
                    impl.endGroup(false)
                    MaterialText.text(
                        titleText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.titleStyle, composer, 0, 0, 65534
                    )
                    // Puts a 32-unit spacer between the title and the message.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.h(base, 32f))
                    // Reads errorDialogMessaging again instead of the earlier local; a null at
                    // either level gives an empty message.
                    val message = screenState.errorDialogMessaging?.errorMessage
                    val messageText = message ?: ""
                    // Consumes the typography a second time in its own group with the same key
                    // used for the title lookup.
                    impl.startReplaceGroup(1997692114)
                    val bodyTypography = impl.consume(localTypography) as AppTypography
                    impl.endGroup(false)
                    MaterialText.text(
                        messageText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyTypography.bodyStyle, composer, 0, 0, 65534
                    )
                    // Ends the column's group after title, spacer and message, so all three are
                    // emitted inside the node started above.
                    impl.endGroup(true)
                }
            }
            else -> {
                // In this branch the arguments are plain values, not composer and flags: a
                // non-String p1 or p2 throws, while p3 may be null.
                val commentId = p1 as String
                val reaction = p2 as String
                val previousReaction = p3 as String?
                val viewModel = captured as CommentViewModel
                val spec = CommentReactionSpec(reaction)
                // Builds a cold flow for the reaction request; nothing runs until it is launched
                // below.
                val reactionFlow = viewModel.commentsService.reactToCommentFlow(commentId, spec)
                val stateAction = ReactionStateAction(viewModel, commentId, null)
                // onStart runs the state action before the reaction flow is collected, so the
                // state update comes ahead of any result.
                val withState = reactionFlow.onStart(stateAction)
                val applyAction = ApplyReactionAction(previousReaction, commentId, viewModel, null)
                // mapLatest applies the result together with the previous reaction; if a newer
                // value arrives first, the unfinished apply is cancelled.
                val applied = withState.mapLatest(applyAction)
                val errorHandler = CommentErrorHandler(viewModel, null, 4)
                // catch passes upstream failures to the error handler, and launchIn starts
                // collection in viewModelScope, so the request ends when that scope is cancelled.
                // The returned job is discarded.
                applied.catch(errorHandler).launchIn(viewModel.viewModelScope)
            }
        }
    }
}
