/*
 * Turns v_2.b.a into a one-argument function that passes the receiver with the stored presenter;
 * kind does not change the call.
 */
package ui.compose2

import D1.x_2
import Z1.r_2
import Z1.v_2

class RouteConfigurer(
    val presenter: r_2,
    val kind: Int,
) : Function1<x_2, Unit> {
    override fun invoke(receiver: x_2) {
        when (this.kind) {
            0 -> v_2.b.a(receiver, this.presenter)
            1 -> v_2.b.a(receiver, this.presenter)
            else -> v_2.b.a(receiver, this.presenter)
        }
    }
}
