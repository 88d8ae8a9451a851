/*
 * Gives Java callers the Compose viewModel lookup. It returns the ViewModel of the given class
 * from the owner's store, creating it through the factory and extras when the store has none.
 */
package Kb;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

/** viewModel(modelClass, owner, key = null, factory, extras) in compiled form. */
public final class o_2 {
    public static <VM extends ViewModel> VM B(Class<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        // The null key leaves the instance keyed by its class alone. The trailing 0, 0 are the
        // changed and default bitmasks, with no flags set.
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }

    /**
     * Private so the class is never instantiated.
     */
    private o_2() {
    }
}
