/*
 * Casts the receiver to j_2 and calls g with t_2.f; any other receiver throws ClassCastException.
 */
package app.settings3

import D1.j_2
import D1.t_2
import D1.x_2

class ApplyDefaultsLambda: Function1<x_2, Unit> {
    override fun invoke(receiver: x_2) {
        (receiver as j_2).g(t_2.f, Unit);
    }
    
    companion object {
        val INSTANCE = ApplyDefaultsLambda();
    }
}
