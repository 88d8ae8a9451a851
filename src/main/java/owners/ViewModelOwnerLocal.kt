package owners

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

/** LocalViewModelStoreOwner.current in compiled form (same as W2.b_2.a). */
object ViewModelOwnerLocal {
    /**
     * The result is nullable, so callers must handle having no view-model store owner.
     */
    @JvmStatic fun current(composer: Composer): ViewModelStoreOwner? = W2.b_2.a(composer)
}
