package pb

import androidx.navigation.NavType
import kotlin.reflect.KType

/** kotlin.collections' EmptyMap under R8's short name (a = its instance), typed as the type maps callers pass it for. */
object y_2 {
    /**
     * An empty type map, so route arguments get only navigation's built-in types.
     */
    @JvmField val a: Map<KType, NavType<*>> = emptyMap()
}
