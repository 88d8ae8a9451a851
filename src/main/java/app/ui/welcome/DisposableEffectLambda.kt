/*
 * Maps $id to a result for the held PlayerView. Ids 0 and 2 wrap it in ViewHolderEffect with 0 and
 * 1, and other ids return the view itself.
 */
package app.ui.welcome

import androidx.media3.ui.PlayerView

public class DisposableEffectLambda (@JvmField public val `exteranl$viewHolder`: PlayerView, @JvmField public val `$id`: Int) : Function1<Any?, Any?> {
    override fun invoke(update: Any?): Any? = when (`$id`) {
        0 -> ViewHolderEffect(`exteranl$viewHolder`, 0)

        1 -> `exteranl$viewHolder`

        2 -> ViewHolderEffect(`exteranl$viewHolder`, 1)

        else -> `exteranl$viewHolder`
    }
}
