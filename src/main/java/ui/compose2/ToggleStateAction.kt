/*
 * Flips the stored Boolean and then sets changeFlag.d to true, in the same way for every kind.
 * Starting from false, repeated calls give true, false, true, while d stays true.
 */
package ui.compose2

import L0.g0_2
import Z1.n_2

class ToggleStateAction(
    val toggleState: g0_2<Boolean>,
    val changeFlag: n_2,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                this.toggleState.value = !this.toggleState.value
                this.changeFlag.d = true
            }
            1 -> {
                this.toggleState.value = !this.toggleState.value
                this.changeFlag.d = true
            }
            else -> {
                this.toggleState.value = !this.toggleState.value
                this.changeFlag.d = true
            }
        }
    }
}
