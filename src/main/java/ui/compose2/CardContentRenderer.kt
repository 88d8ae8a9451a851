/*
 * Builds one card inside a constraint layout: an image, a subtitle, a description and two icon
 * buttons, each tied to its own reference and to a constraint block from the builder classes in
 * this package. Each block and click wrapper is read back with K(). It is rebuilt and stored with
 * e0 only when that value equals L0.l_2.a, or when f() reports a change in a reference or callback
 * it captures. Every U(...) call is closed by a p(false), so a new block needs both.
 */
package ui.compose2

import H0.Q0_2
import H0.x3_2
import androidx.compose.runtime.MutableState
import L0.m_2
import L0.r_2
import L0.*
import Z1.*
import E9.*
import com.google.android.gms.internal.measurement.C1_2
import m5.s_2

/**
 * invoke uses title for the image call, subtitle and description for the two texts, and the two
 * click callbacks and enabled for the buttons. It uses onHeaderClick only when the scope marker
 * has moved during the pass.
 */
class CardContentRenderer(
    val expandedState: MutableState<Unit>,
    val layoutScope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    val onHeaderClick: () -> Unit,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val onPrimaryClick: Function0<Unit>,
    val onSecondaryClick: Function0<Unit>,
    val enabled: Boolean,
) : Function2<m_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2, changed: Int) {
        // Skip the body when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            // Only the low two bits of changed count: changed = 6 gives 2 and reaches B(), while
            // changed = 7 gives 3 and always runs the body.
            val skippingComposer = composer as r_2
            if (skippingComposer.B()) {
                skippingComposer.O()
                return
            }
        }
        this.expandedState.value = Unit
        val scope = this.layoutScope
        // This is read before h() so the final comparison can tell whether this pass moved
        // scope.b.
        val markerBefore = scope.b
        scope.h()
        val composerImpl = composer as r_2
        // This opens the outer group, which is closed by the last p(false) just before the marker
        // check.
        composerImpl.U(1364639370)

        // References for the image, both texts and both buttons
        val refs = scope.g().b as androidx.constraintlayout.compose.ConstraintLayoutScope
        val imageRef = refs.f()
        val subtitleRef = refs.f()
        val descriptionRef = refs.f()
        val primaryButtonRef = refs.f()
        val secondaryButtonRef = refs.f()

        val modifier = X0.o_2.b
        val imageModifier = E9.a_2.i(
            androidx.compose.foundation.layout.d_2.t(androidx.compose.foundation.layout.d_2.h(modifier, 56f), 42f),
            x0.h_2.b(6f)
        )
        composerImpl.U(321121551)
        var imageConstraints: Any? = composerImpl.K()
        val emptySlot = L0.l_2.a
        // The image block captures no reference, so after the first pass the stored LEADING
        // instance is reused.
        if (imageConstraints === emptySlot) {
            imageConstraints = ConstraintAlignment.LEADING
            composerImpl.e0(imageConstraints)
        }
        val imageBlock = imageConstraints as (Z1.c_2) -> Unit
        composerImpl.p(false)
        val constrainedImageModifier = Z1.k.e(imageModifier, imageRef, imageBlock)
        val placeholder = j1.b_2(e1.y_2.d)
        s_2.c(this.title, null, constrainedImageModifier, placeholder, null, composerImpl, 48, 6, 31728)

        val subtitleStyle = E9.c_2.u(composerImpl).m
        val subtitleColor = E9.c_2.t(composerImpl).f
        composerImpl.U(321136167)
        var resolvedSubtitle = this.subtitle
        // A null subtitle, or one of length 0, falls back to the text that C1_2.s returns for the
        // fixed id.
        if (resolvedSubtitle == null || resolvedSubtitle.length == 0) {
            resolvedSubtitle = C1_2.s(composerImpl, 2131887006)
        }
        composerImpl.p(false)
        composerImpl.U(321143696)
        // Using or rather than || calls f() on both refs on every pass, and a change in either
        // rebuilds the kind 0 ConstraintAnchorBuilder.
        val subtitleChanged = composerImpl.f(imageRef) or composerImpl.f(primaryButtonRef)
        var subtitleConstraints: Any? = composerImpl.K()
        if (subtitleChanged || subtitleConstraints === emptySlot) {
            subtitleConstraints = ConstraintAnchorBuilder(imageRef, primaryButtonRef, 0)
            composerImpl.e0(subtitleConstraints)
        }
        val subtitleBlock = subtitleConstraints as (Z1.c_2) -> Unit
        composerImpl.p(false)
        x3_2.b(resolvedSubtitle, Z1.k.e(modifier, subtitleRef, subtitleBlock), subtitleColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, subtitleStyle, composerImpl, 0, 3120, 55288)

        // A null description becomes empty text; unlike the subtitle, it gets no resource
        // fallback.
        val resolvedDescription = this.description ?: ""
        val descriptionStyle = E9.c_2.u(composerImpl).m
        val descriptionColor = E9.c_2.t(composerImpl).f
        composerImpl.U(321161874)
        // These three refs are the ones that ConstraintChainBuilder kind 0 links the description
        // to.
        val descriptionChanged = composerImpl.f(imageRef) or composerImpl.f(primaryButtonRef) or composerImpl.f(subtitleRef)
        var descriptionConstraints: Any? = composerImpl.K()
        if (descriptionChanged || descriptionConstraints === emptySlot) {
            descriptionConstraints = ConstraintChainBuilder(0, imageRef, primaryButtonRef, subtitleRef)
            composerImpl.e0(descriptionConstraints)
        }
        val descriptionBlock = descriptionConstraints as (Z1.c_2) -> Unit
        composerImpl.p(false)
        x3_2.b(resolvedDescription, Db.a_2.h(Z1.k.e(modifier, descriptionRef, descriptionBlock), 0.5f), descriptionColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, descriptionStyle, composerImpl, 0, 3120, 55288)

        val buttonSize = 24f
        val primaryButtonModifier = androidx.compose.foundation.layout.d_2.p(modifier, buttonSize)
        composerImpl.U(321177200)
        // ConstraintOffsetBuilder kind 0 captures only the secondary ref, so only that one is
        // checked.
        val primaryChanged = composerImpl.f(secondaryButtonRef)
        var primaryConstraints: Any? = composerImpl.K()
        if (primaryChanged || primaryConstraints === emptySlot) {
            primaryConstraints = ConstraintOffsetBuilder(secondaryButtonRef, 0)
            composerImpl.e0(primaryConstraints)
        }
        val primaryBlock = primaryConstraints as (Z1.c_2) -> Unit
        composerImpl.p(false)
        val constrainedPrimaryModifier = Z1.k.e(primaryButtonModifier, primaryButtonRef, primaryBlock)
        composerImpl.U(321182024)
        val primaryClick = this.onPrimaryClick
        // Checking the callback keeps a new onPrimaryClick from hiding behind a cached
        // InvokeDelegate. The primary wrapper uses kind 0 and the secondary one uses kind 1.
        val primaryClickChanged = composerImpl.f(primaryClick)
        var primaryAction: Any? = composerImpl.K()
        if (primaryClickChanged || primaryAction === emptySlot) {
            primaryAction = InvokeDelegate(primaryClick, 0)
            composerImpl.e0(primaryAction)
        }
        val primaryOnClick = primaryAction as () -> Unit
        composerImpl.p(false)
        // The primary icon is PlayPauseIconContent built with enabled under a fixed key; the
        // secondary button below reuses PlayerDefaults.defaultContent.
        Q0_2.f(primaryOnClick, constrainedPrimaryModifier, false, null, T0.c_2.c(-693010091, PlayPauseIconContent(this.enabled, 0), composerImpl), composerImpl, 196608, 28)

        val secondaryButtonModifier = androidx.compose.foundation.layout.d_2.p(modifier, buttonSize)
        composerImpl.U(321205708)
        var secondaryConstraints: Any? = composerImpl.K()
        // Like the image block, this block depends on no reference and is stored once as TRAILING.
        if (secondaryConstraints === emptySlot) {
            secondaryConstraints = ConstraintAlignment.TRAILING
            composerImpl.e0(secondaryConstraints)
        }
        val secondaryBlock = secondaryConstraints as (Z1.c_2) -> Unit
        composerImpl.p(false)
        val constrainedSecondaryModifier = Z1.k.e(secondaryButtonModifier, secondaryButtonRef, secondaryBlock)
        composerImpl.U(321210375)
        val secondaryClick = this.onSecondaryClick
        val secondaryClickChanged = composerImpl.f(secondaryClick)
        var secondaryAction: Any? = composerImpl.K()
        if (secondaryClickChanged || secondaryAction === emptySlot) {
            secondaryAction = InvokeDelegate(secondaryClick, 1)
            composerImpl.e0(secondaryAction)
        }
        val secondaryOnClick = secondaryAction as () -> Unit
        composerImpl.p(false)
        Q0_2.f(secondaryOnClick, constrainedSecondaryModifier, false, null, PlayerDefaults.defaultContent, composerImpl, 196608, 28)
        composerImpl.p(false)

        // Hand the callback to the composer when the scope changed during this pass
        if (scope.b != markerBefore) {
            L0.d_2.h(this.onHeaderClick, composerImpl)
        }
    }
}
