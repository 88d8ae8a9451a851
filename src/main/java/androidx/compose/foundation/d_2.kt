package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** clickable(...) under the short name R8 gave its class. */
object d_2 {
    /** clickable(enabled, onClickLabel, [role], onClick) with defaults by mask (bits 0-2). */
    @JvmStatic fun c(m: Modifier?, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int) =
        (m ?: Modifier).clickable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else onClickLabel) { onClick() }

    /** combinedClickable(onLongClick, onClick) (GUESS which function this is). */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun e(m: Modifier, onLongClick: Function0<*>, onClick: Function0<*>) = m.combinedClickable(onLongClick = { onLongClick() }) { onClick() }
}
