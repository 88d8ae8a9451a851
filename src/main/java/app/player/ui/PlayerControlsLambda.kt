/*
 * Composes the fullscreen player's controls inside a constraint layout: two full-width tap bars,
 * six icon buttons, a title, an icon button and a toggle button, a subtitle, a seek slider, an
 * animated banner and a track info row. The class holds every input as a property and is itself
 * the composable body, so invoke reads those properties on each pass. invoke first requests one
 * ref per element, then builds a constraint block and a click lambda for each element, reusing the
 * stored instance unless its captured inputs changed. Many constraint blocks name other elements'
 * refs, which ties the elements into one web of relative positions. The value of layoutScope.b is
 * sampled before the children are emitted and compared afterwards to decide whether
 * onHelpersChanged is passed on.
 */
package app.player.ui

import H0.*
import L0.*
import Z1.*
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.callbacks.StateCallback
import app.player.info.TrackInfo
import app.player.lambdas.ClickForwarder
import app.player.lambdas.PairConstraint
import app.player.lambdas.SingleConstraint
import app.player.lambdas.ToggleIconContent
import app.player.lambdas.TripleConstraint
import app.theme2.AppTextStyles
import app.theme2.AppTypography
import app.theme2.ThemeDefaults
import app.player.ui.PlayerUiUtils as UiUtils

/**
 * Content of the fullscreen player controls, placed in a constraint layout.
 */
class PlayerControlsLambda(
    val remeasureState: L0.g0_2<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val onFirstBarClick: () -> Unit,
    val onSecondBarClick: () -> Unit,
    val onDismiss: () -> Unit,
    val isLiked: Boolean?,
    val likeCount: Int?,
    val onLike: () -> Unit,
    val isDisliked: Boolean?,
    val onDislike: () -> Unit,
    val commentCount: Int?,
    val onComments: () -> Unit,
    val onShare: () -> Unit,
    val onMoreSettings: () -> Unit,
    val title: String?,
    val onIconClick: () -> Unit,
    val onToggleIconClick: () -> Unit,
    val subtitle: String,
    val progressState: L0.d0_2,
    val onSeek: (Float) -> Unit,
    val bannerText: String?,
    val onInfoClick: () -> Unit,
    val infoTitle: String?,
    val infoSubtitle: String?,
    val toggleIconState: Boolean,
    val bannerModifier: X0.r_2
) : (L0.m_2, Int) -> Unit {

    /**
     * Apart from the early skip, each pass runs in a fixed order: the remeasure write, the refs,
     * the elements top to bottom, then the helpers comparison. Every U call below is followed by a
     * p(false) before the next group starts, so a new element needs both calls around its
     * remembered values.
     */
    override fun invoke(composer: L0.m_2, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 3) == 2) {
            val skipComposer = composer as L0.r_2
            // Low bits equal to 2 are not enough: the skip happens only when B() also returns
            // true, and O() is then called before returning without writing remeasureState. For
            // example, changed = 6 gives 6 and 3 = 2 and may skip, while changed = 0 or 1 always
            // composes.
            if (skipComposer.B()) {
                skipComposer.O()
                return
            }
        }
        remeasureState.setValue(Unit)
        // Captured before h() and before any element is emitted; the comparison at the end of
        // invoke needs the value from the start of the pass, so moving this read below h() or the
        // children would hide changes they make.
        val helpersHashCode = layoutScope.b
        layoutScope.h()
        val composerImpl = composer as L0.r_2
        composerImpl.U(-1783740685)
        // Fifteen refs are requested up front. Constraint blocks below name refs of elements
        // emitted later (the like block names dislikeRef, the slider block names subtitleRef),
        // which works only because every ref exists before the first element is built.
        val refs = layoutScope.g().b as ConstraintLayoutScope
        val titleRef = refs.f()
        val infoRef = refs.f()
        val likeRef = refs.f()
        val dislikeRef = refs.f()
        val shareRef = refs.f()
        val commentsRef = refs.f()
        val moreRef = refs.f()
        val iconButtonRef = refs.f()
        val toggleButtonRef = refs.f()
        val sliderRef = refs.f()
        val subtitleRef = refs.f()
        val dismissRef = refs.f()
        val secondBarRef = refs.f()
        val firstBarRef = refs.f()
        val bannerRef = refs.f()
        // Every element chains its own size, background, alpha or clickable onto this base rather
        // than onto another element's modifier.
        val base = X0.o_2.b
        // Both bars get full width (fraction 1.0f), the same 64f height and the same color and
        // shape; the second bar repeats this chain inline, so bar sizing must be changed in both
        // places.
        val fullWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
        val barHeight = 64f
        val firstBarSized = androidx.compose.foundation.layout.d_2.t(fullWidth, barHeight)
        val barColor = e1.y_2.l
        val barShape = e1.T_2.a
        val firstBarBackground = androidx.compose.foundation.a_2.c(firstBarSized, barColor, barShape)
        composerImpl.U(-1997195068)
        // Blocks from StaticConstraints capture no refs or inputs, so they are stored only when
        // K() returns the empty marker and are never replaced; the second bar, the dismiss button
        // and the icon button use the same pattern, as do both BarTapActions press actions.
        var firstBarConstraintsRemembered = composerImpl.K()
        val empty = L0.l_2.a
        if (firstBarConstraintsRemembered === empty) {
            firstBarConstraintsRemembered = StaticConstraints.firstBar
            composerImpl.e0(firstBarConstraintsRemembered)
        }
        val firstBarConstraints = firstBarConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val firstBarModifier = Z1.k.e(firstBarBackground, firstBarRef, firstBarConstraints)
        composerImpl.U(-1997183534)
        var firstBarPressRemembered = composerImpl.K()
        if (firstBarPressRemembered === empty) {
            firstBarPressRemembered = BarTapActions.first
            composerImpl.e0(firstBarPressRemembered)
        }
        val firstBarPress = firstBarPressRemembered as Function0<*>
        composerImpl.p(false)
        composerImpl.U(-1997187200)
        val firstBarClick = onFirstBarClick
        val firstBarClickChanged = composerImpl.f(firstBarClick)
        var firstBarClickRemembered = composerImpl.K()
        // The forwarder is rebuilt when f reports onFirstBarClick as changed or nothing is stored
        // yet, so a new callback from the caller replaces it while an unchanged one keeps the
        // stored instance. Each ClickForwarder in this method gets a different integer, from 2 to
        // 12.
        if (firstBarClickChanged || firstBarClickRemembered === empty) {
            firstBarClickRemembered = ClickForwarder(firstBarClick, 9)
            composerImpl.e0(firstBarClickRemembered)
        }
        val firstBarClickAction = firstBarClickRemembered as Function0<*>
        composerImpl.p(false)
        // The bar is emitted through q0.r_2.a with only a modifier, so everything about it comes
        // from the size, background, constraints and the press and click actions chained by d_2.e.
        q0.r_2.a(androidx.compose.foundation.d_2.e(firstBarModifier, firstBarPress, firstBarClickAction), composerImpl, 0)
        val secondBarBackground = androidx.compose.foundation.a_2.c(
            androidx.compose.foundation.layout.d_2.t(androidx.compose.foundation.layout.d_2.c(base, 1.0f), barHeight),
            barColor,
            barShape
        )
        composerImpl.U(-1997174016)
        var secondBarConstraintsRemembered = composerImpl.K()
        if (secondBarConstraintsRemembered === empty) {
            secondBarConstraintsRemembered = StaticConstraints.secondBar
            composerImpl.e0(secondBarConstraintsRemembered)
        }
        val secondBarConstraints = secondBarConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val secondBarModifier = Z1.k.e(secondBarBackground, secondBarRef, secondBarConstraints)
        composerImpl.U(-1997162542)
        var secondBarPressRemembered = composerImpl.K()
        if (secondBarPressRemembered === empty) {
            secondBarPressRemembered = BarTapActions.second
            composerImpl.e0(secondBarPressRemembered)
        }
        val secondBarPress = secondBarPressRemembered as Function0<*>
        composerImpl.p(false)
        composerImpl.U(-1997166270)
        val secondBarClick = onSecondBarClick
        val secondBarClickChanged = composerImpl.f(secondBarClick)
        var secondBarClickRemembered = composerImpl.K()
        if (secondBarClickChanged || secondBarClickRemembered === empty) {
            secondBarClickRemembered = ClickForwarder(secondBarClick, 11)
            composerImpl.e0(secondBarClickRemembered)
        }
        val secondBarClickAction = secondBarClickRemembered as Function0<*>
        composerImpl.p(false)
        q0.r_2.a(androidx.compose.foundation.d_2.e(secondBarModifier, secondBarPress, secondBarClickAction), composerImpl, 0)
        // All six icon buttons start from Db.a_2.h(base, 0.7f) instead of base; the bars, title,
        // icon, toggle, subtitle, slider, banner and info row do not.
        val dismissAlpha = Db.a_2.h(base, 0.7f)
        composerImpl.U(-1997155582)
        var dismissConstraintsRemembered = composerImpl.K()
        if (dismissConstraintsRemembered === empty) {
            dismissConstraintsRemembered = StaticConstraints.dismissButton
            composerImpl.e0(dismissConstraintsRemembered)
        }
        val dismissConstraints = dismissConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val dismissModifier = Z1.k.e(dismissAlpha, dismissRef, dismissConstraints)
        val controlBackground = AppTextStyles.controlBackground
        // Every icon button background passes through e1.y_2.b with the same 0.65f factor, whether
        // it uses the normal or the active color, so active and inactive buttons differ only in
        // the base color.
        val dismissBackground = e1.y_2.b(0.65f, controlBackground)
        val controlTint = AppTextStyles.controlTint
        composerImpl.U(-1997136553)
        val dismiss = onDismiss
        val dismissChanged = composerImpl.f(dismiss)
        var dismissClickRemembered = composerImpl.K()
        if (dismissChanged || dismissClickRemembered === empty) {
            dismissClickRemembered = ClickForwarder(dismiss, 12)
            composerImpl.e0(dismissClickRemembered)
        }
        val dismissClick = dismissClickRemembered as Function0<*>
        composerImpl.p(false)
        UiUtils.iconButton(
            dismissModifier,
            2131230937,
            "Dismiss Fullscreen Player",
            dismissClick,
            e1.y_2(dismissBackground),
            e1.y_2(controlTint),
            null,
            composerImpl,
            1769856,
            136
        )
        val likeAlpha = Db.a_2.h(base, 0.7f)
        composerImpl.U(-1997129342)
        // The block captures dismissRef and dislikeRef and is rebuilt when f reports either as
        // changed. The non-short-circuit or runs both f calls on every pass, no matter which ref
        // changed.
        val likeConstraintsChanged = composerImpl.f(dismissRef) or composerImpl.f(dislikeRef)
        var likeConstraintsRemembered = composerImpl.K()
        if (likeConstraintsChanged || likeConstraintsRemembered === empty) {
            likeConstraintsRemembered = PairConstraint(dismissRef, dislikeRef, 6)
            composerImpl.e0(likeConstraintsRemembered)
        }
        val likeConstraints = likeConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val likeModifier = Z1.k.e(likeAlpha, likeRef, likeConstraints)
        val liked = isLiked
        // isLiked is nullable and compared with == true, so null and false both give the normal
        // background and tint; only true selects the active pair. Example: isLiked = null draws
        // the same as an unliked track.
        val likeBackground = if (liked == true) {
            e1.y_2.b(0.65f, AppTextStyles.activeBackground)
        } else {
            e1.y_2.b(0.65f, controlBackground)
        }
        val likeTint = if (liked == true) {
            AppTextStyles.activeTint
        } else {
            controlTint
        }
        val likes = likeCount
        // Unlike the comments label, a zero count is still formatted: likeCount = 0 goes to
        // formatCount(0), and only null leaves the button without a label.
        val likeLabel = if (likes != null) UiUtils.formatCount(likes) else null
        composerImpl.U(-1997110732)
        val like = onLike
        val likeChanged = composerImpl.f(like)
        var likeClickRemembered = composerImpl.K()
        if (likeChanged || likeClickRemembered === empty) {
            likeClickRemembered = ClickForwarder(like, 2)
            composerImpl.e0(likeClickRemembered)
        }
        val likeClick = likeClickRemembered as Function0<*>
        composerImpl.p(false)
        UiUtils.iconButton(
            likeModifier,
            2131231612,
            "Like",
            likeClick,
            e1.y_2(likeBackground),
            e1.y_2(likeTint),
            likeLabel,
            composerImpl,
            384,
            8
        )
        val dislikeAlpha = Db.a_2.h(base, 0.7f)
        composerImpl.U(-1997103551)
        // Dislike is placed relative to likeRef and commentsRef while like names dislikeRef, so
        // the two blocks refer to each other; changing one block's anchors means checking the
        // other.
        val dislikeConstraintsChanged = composerImpl.f(likeRef) or composerImpl.f(commentsRef)
        var dislikeConstraintsRemembered = composerImpl.K()
        if (dislikeConstraintsChanged || dislikeConstraintsRemembered === empty) {
            dislikeConstraintsRemembered = PairConstraint(likeRef, commentsRef, 1)
            composerImpl.e0(dislikeConstraintsRemembered)
        }
        val dislikeConstraints = dislikeConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val dislikeModifier = Z1.k.e(dislikeAlpha, dislikeRef, dislikeConstraints)
        val disliked = isDisliked
        val dislikeBackground = if (disliked == true) {
            e1.y_2.b(0.65f, AppTextStyles.activeBackground)
        } else {
            e1.y_2.b(0.65f, controlBackground)
        }
        // isLiked and isDisliked are tested independently, so both buttons show the active colors
        // when the caller passes true for both.
        val dislikeTint = if (disliked == true) AppTextStyles.activeTint else controlTint
        composerImpl.U(-1997086569)
        val dislike = onDislike
        val dislikeChanged = composerImpl.f(dislike)
        var dislikeClickRemembered = composerImpl.K()
        if (dislikeChanged || dislikeClickRemembered === empty) {
            dislikeClickRemembered = ClickForwarder(dislike, 3)
            composerImpl.e0(dislikeClickRemembered)
        }
        val dislikeClick = dislikeClickRemembered as Function0<*>
        composerImpl.p(false)
        UiUtils.iconButton(
            dislikeModifier,
            2131231613,
            "Dislike",
            dislikeClick,
            e1.y_2(dislikeBackground),
            e1.y_2(dislikeTint),
            null,
            composerImpl,
            384,
            136
        )
        val commentsAlpha = Db.a_2.h(base, 0.7f)
        composerImpl.U(-1997079363)
        // Comments, share and more each name dismissRef plus one neighbor (shareRef, moreRef,
        // subtitleRef), so moving the dismiss button affects all three along with like.
        val commentsConstraintsChanged = composerImpl.f(dismissRef) or composerImpl.f(shareRef)
        var commentsConstraintsRemembered = composerImpl.K()
        if (commentsConstraintsChanged || commentsConstraintsRemembered === empty) {
            commentsConstraintsRemembered = PairConstraint(dismissRef, shareRef, 2)
            composerImpl.e0(commentsConstraintsRemembered)
        }
        val commentsConstraints = commentsConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val commentsModifier = Z1.k.e(commentsAlpha, commentsRef, commentsConstraints)
        val commentsBackground = e1.y_2.b(0.65f, controlBackground)
        // Example: commentCount = 0 or null gives no label; for null the first test passes but the
        // second fails. A count of 1500 is passed to formatCount(1500).
        val comments = commentCount
        // No label when there are no comments
        val commentLabel = if (comments != 0 && comments != null) UiUtils.formatCount(comments) else null
        composerImpl.U(-1997063976)
        val commentsAction = onComments
        val commentsChanged = composerImpl.f(commentsAction)
        var commentsClickRemembered = composerImpl.K()
        if (commentsChanged || commentsClickRemembered === empty) {
            commentsClickRemembered = ClickForwarder(commentsAction, 4)
            composerImpl.e0(commentsClickRemembered)
        }
        val commentsClick = commentsClickRemembered as Function0<*>
        composerImpl.p(false)
        UiUtils.iconButton(
            commentsModifier,
            2131230964,
            "Comments",
            commentsClick,
            e1.y_2(commentsBackground),
            e1.y_2(controlTint),
            commentLabel,
            composerImpl,
            1769856,
            8
        )
        val shareAlpha = Db.a_2.h(base, 0.7f)
        composerImpl.U(-1997056832)
        val shareConstraintsChanged = composerImpl.f(dismissRef) or composerImpl.f(moreRef)
        var shareConstraintsRemembered = composerImpl.K()
        if (shareConstraintsChanged || shareConstraintsRemembered === empty) {
            shareConstraintsRemembered = PairConstraint(dismissRef, moreRef, 3)
            composerImpl.e0(shareConstraintsRemembered)
        }
        val shareConstraints = shareConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val shareModifier = Z1.k.e(shareAlpha, shareRef, shareConstraints)
        val shareBackground = e1.y_2.b(0.65f, controlBackground)
        composerImpl.U(-1997044427)
        val share = onShare
        val shareChanged = composerImpl.f(share)
        var shareClickRemembered = composerImpl.K()
        if (shareChanged || shareClickRemembered === empty) {
            shareClickRemembered = ClickForwarder(share, 5)
            composerImpl.e0(shareClickRemembered)
        }
        val shareClick = shareClickRemembered as Function0<*>
        composerImpl.p(false)
        UiUtils.iconButton(
            shareModifier,
            2131231600,
            "Share",
            shareClick,
            e1.y_2(shareBackground),
            e1.y_2(controlTint),
            null,
            composerImpl,
            1769856,
            136
        )
        val moreAlpha = Db.a_2.h(base, 0.7f)
        composerImpl.U(-1997037279)
        val moreConstraintsChanged = composerImpl.f(dismissRef) or composerImpl.f(subtitleRef)
        var moreConstraintsRemembered = composerImpl.K()
        if (moreConstraintsChanged || moreConstraintsRemembered === empty) {
            moreConstraintsRemembered = PairConstraint(dismissRef, subtitleRef, 4)
            composerImpl.e0(moreConstraintsRemembered)
        }
        val moreConstraints = moreConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val moreModifier = Z1.k.e(moreAlpha, moreRef, moreConstraints)
        val moreBackground = e1.y_2.b(0.65f, controlBackground)
        composerImpl.U(-1997024388)
        val more = onMoreSettings
        val moreChanged = composerImpl.f(more)
        var moreClickRemembered = composerImpl.K()
        if (moreChanged || moreClickRemembered === empty) {
            moreClickRemembered = ClickForwarder(more, 6)
            composerImpl.e0(moreClickRemembered)
        }
        val moreClick = moreClickRemembered as Function0<*>
        composerImpl.p(false)
        UiUtils.iconButton(
            moreModifier,
            2131231003,
            "More Settings",
            moreClick,
            e1.y_2(moreBackground),
            e1.y_2(controlTint),
            null,
            composerImpl,
            1769856,
            136
        )
        val titleWidth = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
        composerImpl.U(-1997016886)
        val titleConstraintsChanged = composerImpl.f(dismissRef)
        var titleConstraintsRemembered = composerImpl.K()
        if (titleConstraintsChanged || titleConstraintsRemembered === empty) {
            titleConstraintsRemembered = SingleConstraint(dismissRef, 4)
            composerImpl.e0(titleConstraintsRemembered)
        }
        val titleConstraints = titleConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val titleModifier = Z1.k.e(titleWidth, titleRef, titleConstraints)
        composerImpl.U(-1996998958)
        val currentTitle = title
        // Falls back to a string resource when there is no title
        val titleText = if (currentTitle == null || currentTitle.length == 0) {
            // Only null or a zero-length title falls back to the string resource; a title of one
            // space has length 1 and is shown as is. The U and p calls around this choice run on
            // both branches.
            com.google.android.gms.internal.measurement.C1_2.s(composerImpl, 2131887006)
        } else {
            currentTitle
        }
        composerImpl.p(false)
        val contentColor = e1.y_2.f
        composerImpl.U(1997692114)
        val typographyLocal = ThemeDefaults.localTypography
        // The typography comes from composerImpl.k on ThemeDefaults.localTypography, cast to
        // AppTypography; the subtitle repeats this read with the same U key.
        val typography = composerImpl.k(typographyLocal) as AppTypography
        composerImpl.p(false)
        val titleStyle = typography.titleStyle
        // The title passes an explicit size of sb.f_2.s(24) and R1.g_2(5), while the subtitle
        // passes 0L and R1.g_2(3); both use contentColor from e1.y_2.f.
        val titleSize = sb.f_2.s(24)
        H0.x3_2.b(
            titleText,
            titleModifier,
            contentColor,
            0L,
            null,
            0L,
            null,
            R1.g_2(5),
            titleSize,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composerImpl,
            384,
            6,
            63992
        )
        composerImpl.U(-1996986093)
        var iconConstraintsRemembered = composerImpl.K()
        if (iconConstraintsRemembered === empty) {
            iconConstraintsRemembered = StaticConstraints.iconButton
            composerImpl.e0(iconConstraintsRemembered)
        }
        val iconConstraints = iconConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val iconModifier = Z1.k.e(base, iconButtonRef, iconConstraints)
        composerImpl.U(-1996980266)
        val iconAction = onIconClick
        val iconChanged = composerImpl.f(iconAction)
        var iconClickRemembered = composerImpl.K()
        if (iconChanged || iconClickRemembered === empty) {
            iconClickRemembered = ClickForwarder(iconAction, 7)
            composerImpl.e0(iconClickRemembered)
        }
        val iconClick = iconClickRemembered as Function0<*>
        composerImpl.p(false)
        // The icon button's block is static and its content is the shared
        // PlayerControlsSingletons.iconContent, so only its click callback follows the inputs.
        H0.Q0_2.f(iconClick, iconModifier, false, null, PlayerControlsSingletons.iconContent, composerImpl, 196608, 28)
        composerImpl.U(-1996965374)
        // The toggle button is placed relative to iconButtonRef, so it moves with the icon button.
        // Its content is built each pass by T0.c_2.c from a new ToggleIconContent holding
        // toggleIconState, with no K/e0 pair in this method.
        val toggleConstraintsChanged = composerImpl.f(iconButtonRef)
        var toggleConstraintsRemembered = composerImpl.K()
        if (toggleConstraintsChanged || toggleConstraintsRemembered === empty) {
            toggleConstraintsRemembered = SingleConstraint(iconButtonRef, 5)
            composerImpl.e0(toggleConstraintsRemembered)
        }
        val toggleConstraints = toggleConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val toggleModifier = Z1.k.e(base, toggleButtonRef, toggleConstraints)
        composerImpl.U(-1996960107)
        val toggleAction = onToggleIconClick
        val toggleChanged = composerImpl.f(toggleAction)
        var toggleClickRemembered = composerImpl.K()
        if (toggleChanged || toggleClickRemembered === empty) {
            toggleClickRemembered = ClickForwarder(toggleAction, 8)
            composerImpl.e0(toggleClickRemembered)
        }
        val toggleClick = toggleClickRemembered as Function0<*>
        composerImpl.p(false)
        H0.Q0_2.f(
            toggleClick,
            toggleModifier,
            false,
            null,
            T0.c_2.c(-868881748, ToggleIconContent(toggleIconState, 1), composerImpl),
            composerImpl,
            196608,
            28
        )
        // The subtitle gets a fixed 48f height and is placed relative to sliderRef, while the
        // slider names subtitleRef, so these two blocks also refer to each other.
        val subtitleHeight = androidx.compose.foundation.layout.d_2.t(base, 48f)
        composerImpl.U(-1996936264)
        val subtitleConstraintsChanged = composerImpl.f(sliderRef)
        var subtitleConstraintsRemembered = composerImpl.K()
        if (subtitleConstraintsChanged || subtitleConstraintsRemembered === empty) {
            subtitleConstraintsRemembered = SingleConstraint(sliderRef, 6)
            composerImpl.e0(subtitleConstraintsRemembered)
        }
        val subtitleConstraints = subtitleConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val subtitleModifier = Z1.k.e(subtitleHeight, subtitleRef, subtitleConstraints)
        composerImpl.U(1997692114)
        val subtitleTypography = composerImpl.k(typographyLocal) as AppTypography
        composerImpl.p(false)
        val subtitleStyle = subtitleTypography.subtitleStyle
        val subtitleAlign = R1.g_2(3)
        H0.x3_2.b(
            subtitle,
            subtitleModifier,
            contentColor,
            0L,
            null,
            0L,
            null,
            subtitleAlign,
            0L,
            0,
            false,
            0,
            0,
            null,
            subtitleStyle,
            composerImpl,
            384,
            0,
            65016
        )
        val sliderWidth = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
        composerImpl.U(-1996917486)
        val sliderConstraintsChanged = composerImpl.f(toggleButtonRef) or composerImpl.f(subtitleRef)
        var sliderConstraintsRemembered = composerImpl.K()
        if (sliderConstraintsChanged || sliderConstraintsRemembered === empty) {
            sliderConstraintsRemembered = PairConstraint(toggleButtonRef, subtitleRef, 5)
            composerImpl.e0(sliderConstraintsRemembered)
        }
        val sliderConstraints = sliderConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val sliderModifier = Z1.k.e(sliderWidth, sliderRef, sliderConstraints)
        val progress = progressState
        // progressState must be an L0.j0_2, because its value is read through j() after this cast;
        // the slider position is that value, read once per pass.
        val sliderValue = (progress as L0.j0_2).j()
        val transparent = e1.y_2.e
        val unspecified = e1.y_2.m
        // defaultColors comes from H0.o2_2.a applied to the value read for H0.j0_2.a, and is used
        // only for slots whose chosen color equals 16L.
        val defaultColors = H0.o2_2.a(composerImpl.k(H0.j0_2.a) as H0.h0_2)
        // 16L is the unspecified color: fall back to the default colors
        val thumbColor: Long
        if (contentColor != 16L) {
            thumbColor = contentColor
        } else {
            thumbColor = defaultColors.a
        }
        // Example: if contentColor is not 16L, thumb and active track both take contentColor; if
        // it were 16L they would take defaultColors.a and defaultColors.b. The inactive track
        // tests transparent the same way, and the seven remaining slots all test unspecified.
        val activeTrackColor = if (contentColor != 16L) contentColor else defaultColors.b
        val activeTickColor = if (unspecified != 16L) unspecified else defaultColors.c
        val inactiveTrackColor = if (transparent != 16L) transparent else defaultColors.d
        val inactiveTickColor = if (unspecified != 16L) unspecified else defaultColors.e
        val disabledThumbColor = if (unspecified != 16L) unspecified else defaultColors.f
        val disabledActiveTrackColor = if (unspecified != 16L) unspecified else defaultColors.g_3
        val disabledActiveTickColor = if (unspecified != 16L) unspecified else defaultColors.h
        val disabledInactiveTrackColor = if (unspecified != 16L) unspecified else defaultColors.i
        val disabledInactiveTickColor = if (unspecified != 16L) unspecified else defaultColors.j
        val sliderColors = H0.m2_2(
            thumbColor,
            activeTrackColor,
            activeTickColor,
            inactiveTrackColor,
            inactiveTickColor,
            disabledThumbColor,
            disabledActiveTrackColor,
            disabledActiveTickColor,
            disabledInactiveTrackColor,
            disabledInactiveTickColor
        )
        composerImpl.U(-1996854664)
        val progressChanged = composerImpl.f(progress)
        val seek = onSeek
        // The handler captures progress and onSeek, so it is rebuilt when f reports either as
        // changed; or again runs both f calls every pass.
        val valueChangeChanged = progressChanged or composerImpl.f(seek)
        var valueChangeRemembered = composerImpl.K()
        if (valueChangeChanged || valueChangeRemembered === empty) {
            // SeekHandler and the StateCallback below hold the same seek and progress pair; the
            // slider receives the first as its second argument and the second as its fifth.
            valueChangeRemembered = SeekHandler(0, seek, progress)
            composerImpl.e0(valueChangeRemembered)
        }
        val valueChange = valueChangeRemembered as Function1<*, *>
        composerImpl.p(false)
        composerImpl.U(-1996847095)
        val valueChangeFinishedChanged = composerImpl.f(seek) or composerImpl.f(progress)
        var valueChangeFinishedRemembered = composerImpl.K()
        if (valueChangeFinishedChanged || valueChangeFinishedRemembered === empty) {
            valueChangeFinishedRemembered = StateCallback(6, seek, progress)
            composerImpl.e0(valueChangeFinishedRemembered)
        }
        val valueChangeFinished = valueChangeFinishedRemembered as Function0<*>
        composerImpl.p(false)
        // The slider also gets the ten-color set and shared thumb and track content from
        // PlayerControlsSingletons, with false in the fourth position.
        H0.w2_2.a(
            sliderValue,
            valueChange,
            sliderModifier,
            false,
            valueChangeFinished,
            sliderColors,
            null,
            PlayerControlsSingletons.sliderThumb,
            PlayerControlsSingletons.sliderTrack,
            null,
            composerImpl,
            905969664
        )
        val banner = bannerText
        // Visibility depends only on bannerText being non-null, so an empty string still counts as
        // visible. BannerContent receives the possibly null text with bannerModifier; the
        // constrained wrapper is built from base instead.
        val bannerVisible = banner != null
        composerImpl.U(-1996825914)
        // The banner's block names iconButtonRef, dislikeRef and moreRef and is rebuilt when any
        // of the three is reported changed.
        val bannerConstraintsChanged = composerImpl.f(iconButtonRef) or composerImpl.f(dislikeRef) or composerImpl.f(moreRef)
        var bannerConstraintsRemembered = composerImpl.K()
        if (bannerConstraintsChanged || bannerConstraintsRemembered === empty) {
            bannerConstraintsRemembered = TripleConstraint(1, iconButtonRef, dislikeRef, moreRef)
            composerImpl.e0(bannerConstraintsRemembered)
        }
        val bannerConstraints = bannerConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        androidx.compose.animation.a_2.c(
            bannerVisible,
            Z1.k.e(base, bannerRef, bannerConstraints),
            null,
            null,
            null,
            T0.c_2.c(-74725080, BannerContent(banner, bannerModifier), composerImpl),
            composerImpl,
            196608,
            28
        )
        composerImpl.U(-1996780092)
        val infoAction = onInfoClick
        val infoChanged = composerImpl.f(infoAction)
        var infoClickRemembered = composerImpl.K()
        if (infoChanged || infoClickRemembered === empty) {
            infoClickRemembered = ClickForwarder(infoAction, 10)
            composerImpl.e0(infoClickRemembered)
        }
        val infoClick = infoClickRemembered as Function0<*>
        composerImpl.p(false)
        // The info row's clickable is built on base with infoClick and 7, then placed relative to
        // titleRef by a block rebuilt only when f reports titleRef as changed.
        val infoClickable = androidx.compose.foundation.d_2.c(base, false, null, infoClick, 7)
        composerImpl.U(-1996774622)
        val infoConstraintsChanged = composerImpl.f(titleRef)
        var infoConstraintsRemembered = composerImpl.K()
        if (infoConstraintsChanged || infoConstraintsRemembered === empty) {
            infoConstraintsRemembered = SingleConstraint(titleRef, 7)
            composerImpl.e0(infoConstraintsRemembered)
        }
        val infoConstraints = infoConstraintsRemembered as Function1<*, *>
        composerImpl.p(false)
        val infoModifier = Z1.k.e(infoClickable, infoRef, infoConstraints)
        // Null info strings become empty strings, so TrackInfo.row always receives non-null text,
        // tinted with controlTint like the unselected icon buttons.
        TrackInfo.row(infoModifier, infoTitle ?: "", infoSubtitle ?: "", controlTint, composerImpl, 3072)
        // Pairs with the U(-1783740685) made before the refs were requested; every inner U already
        // has its own p(false), so this one must stay after all of them.
        composerImpl.p(false)
        // Notify when the layout's helpers changed during this composition
        if (layoutScope.b != helpersHashCode) {
            // For example, if b was 10 before h() and is 12 now, onHelpersChanged is passed to
            // L0.d_2.h with the composer; if it is still 10, nothing is called.
            L0.d_2.h(onHelpersChanged, composerImpl)
        }
    }
}
