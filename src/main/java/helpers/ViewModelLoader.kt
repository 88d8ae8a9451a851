/*
 * Exposes a single generic load function whose five arguments go unchanged to Kb.o_2.B, returning
 * that call's result.
 */
package helpers

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** viewModel(modelClass, owner, factory, extras) in compiled form (same as Kb.o_2.B). */
object ViewModelLoader {
    /**
     * The ViewModel bound on VM lets modelClass fix the returned type at compile time.
     */
    @JvmStatic fun <VM : ViewModel> load(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory,
                                         extras: CreationExtras, composer: Composer): VM = Kb.o_2.B(modelClass, owner, factory, extras, composer)
}
