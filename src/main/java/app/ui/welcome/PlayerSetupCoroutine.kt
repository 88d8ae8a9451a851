package app.ui.welcome

import android.content.Context
import c3.G_2
import j3.D_2
import j3.p_2
import kotlinx.coroutines.CoroutineScope
import n4.z

public class PlayerSetupCoroutine(
    @JvmField public val context: Context,
    @JvmField public val `exteranl$viewHolder`: z,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds the player, sets the mode with h(2), queues the bundled asset and runs a() then f()
     * before attaching, so the view receives a player that is already set up.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val exoplayerBuilder: D_2 = p_2(context).a()
        exoplayerBuilder.h(2)
        exoplayerBuilder.F0(G_2.c("asset:///aura-playlist-medium.mp4"))
        exoplayerBuilder.a()
        exoplayerBuilder.f()
        `exteranl$viewHolder`.setPlayer(exoplayerBuilder)
    }
}
