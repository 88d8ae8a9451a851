/*
 * Registers one composable destination, ProfileScreenDestination, in a NavGraphBuilder. invoke
 * gets the ComposeNavigator from the builder's provider, wraps a ViewModelScreen holding all six
 * constructor values as the content, applies c_2.w with four nulls and clears sizeTransform. It
 * then adds the result with destination.
 */
package app.actions

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import com.calvazo.android.ui.screens.navigation.NavDestination
import shims.cast

class ProfileNavBuilder(
    val enabled: Boolean,
    val onEdit: () -> Unit,
    val onShare: () -> Unit,
    val onDelete: () -> Unit,
    val onOpenSong: (Any?) -> Any?,
    val onOpenPlaylist: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a NavGraphBuilder throws ClassCastException here.
        val builder = p1 as NavGraphBuilder
        builder.destination(
            ComposeNavigatorDestinationBuilder(
                builder.provider.getNavigator(ComposeNavigator::class.java),
                NavDestination.ProfileNav.ProfileScreenDestination::class,
                emptyMap(),
                T0.b_2(true, -1512070672, ViewModelScreen(enabled, onEdit, onShare, onDelete, onOpenSong, onOpenPlaylist)).cast(),
            ).apply {
                android.support.v4.media.c_2.w(this, null, null, null, null)
                // sizeTransform is assigned after c_2.w, so this null is the value the registered
                // destination keeps.
                sizeTransform = null
            },
        )
        return Unit
    }
}
