/*
 * Turns presenter.d into a one-argument function that passes the target with the stored items and
 * resultMap; every kind makes the same call.
 */
package ui.compose2

import Z1.r_2
import u1.U_2

class CollectionUpdateAction(
    val presenter: r_2,
    val items: List<Any?>,
    val resultMap: LinkedHashMap<Any?, Any?>,
    val kind: Int,
) : Function1<U_2, Unit> {
    override fun invoke(target: U_2) {
        when (this.kind) {
            0 -> this.presenter.d(target, this.items, this.resultMap)
            1 -> this.presenter.d(target, this.items, this.resultMap)
            else -> this.presenter.d(target, this.items, this.resultMap)
        }
    }
}
