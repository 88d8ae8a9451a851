package app.callbacks

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Two R8-merged callbacks ([kind] tells the call sites apart): hands the value [state] holds to [action] (a seek once
 * dragging ends), or keeps where a node was laid out in [target]'s state (the playlist search field's placeholder).
 */
class StateCallback private constructor(
    private val kind: Int, private val action: ((Float) -> Unit)?, private val state: MutableFloatState?, private val target: Any?,
) : () -> Unit, (LayoutCoordinates) -> Unit {
    constructor(kind: Int, action: (Float) -> Unit, state: MutableFloatState) : this(kind, action, state, null)
    constructor(target: Any?, kind: Int) : this(kind, null, null, target)

    override fun invoke() = action!!(state!!.floatValue)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(coordinates: LayoutCoordinates) {
        (target as? MutableState<Any?>)?.value = coordinates.size
    }
}
