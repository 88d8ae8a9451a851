/*
 * Shows a CenterAlignedTopAppBar (a) or a TopAppBar (c) from untyped slot arguments. Both cast
 * title, navigation icon and actions to their composable types and swap null slots for shared
 * empty lambdas. They fill a null modifier, insets or colours from Modifier and TopAppBarDefaults,
 * then run the bar inside the caller's composer.
 */
package H0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import shims.isDefault
import shims.cast

/**
 * The app bars in compiled form: (title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors
 * [, scrollBehavior]). GUESS which bar each letter is: a = CenterAlignedTopAppBar, c = TopAppBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
object E_2 {
    /**
     * Stands in for a missing navigation icon, so the bar draws nothing there.
     */
    private val noIcon: @Composable () -> Unit = {}
    private val noActions: @Composable RowScope.() -> Unit = {}

    /**
     * expandedHeight is a plain float read as dp; when bit 4 of default is set, it gives way to
     * TopAppBarExpandedHeight.
     */
    @JvmStatic
    fun a(title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: WindowInsets?,
          colors: TopAppBarColors?, composer: Composer, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST")
        val c: @Composable () -> Unit = {
            CenterAlignedTopAppBar(title.cast<@Composable () -> Unit>(), modifier ?: Modifier,
                navigationIcon.cast<(@Composable () -> Unit)?>() ?: noIcon, actions.cast<(@Composable RowScope.() -> Unit)?>() ?: noActions,
                if (default.isDefault(4)) TopAppBarDefaults.TopAppBarExpandedHeight else Dp(expandedHeight),
                windowInsets ?: TopAppBarDefaults.windowInsets, colors ?: TopAppBarDefaults.centerAlignedTopAppBarColors())
        }
        // A composable lambda runs as a function of a Composer and a changed int, so this cast
        // lets plain code call it with the caller's composer; 0 marks no input as known to be
        // unchanged.
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Same handling as a, but colours fall back to topAppBarColors and scrollBehavior is passed on
     * even when null, which leaves the bar without scroll-driven collapsing.
     */
    @JvmStatic
    fun c(title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: WindowInsets?,
          colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST")
        val c: @Composable () -> Unit = {
            TopAppBar(title.cast<@Composable () -> Unit>(), modifier ?: Modifier,
                navigationIcon.cast<(@Composable () -> Unit)?>() ?: noIcon, actions.cast<(@Composable RowScope.() -> Unit)?>() ?: noActions,
                if (default.isDefault(4)) TopAppBarDefaults.TopAppBarExpandedHeight else Dp(expandedHeight),
                windowInsets ?: TopAppBarDefaults.windowInsets, colors ?: TopAppBarDefaults.topAppBarColors(), scrollBehavior)
        }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
