package injection

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Hilt's createHiltViewModelFactory(owner) in compiled form (same as N7.s_2.k). */
object FactoryProvider {
    /**
     * Forwards both arguments unchanged, so callers of either name get the same factory.
     */
    @JvmStatic fun createFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory = N7.s_2.k(owner, composer)
}
