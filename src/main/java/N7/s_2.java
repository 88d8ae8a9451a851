/*
 * Supplies a Hilt-backed ViewModelProvider.Factory for a store owner, which Compose screens use to
 * build injected ViewModels.
 */
package N7;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Hilt's createHiltViewModelFactory(owner) in compiled form. */
public final class s_2 {
    public static ViewModelProvider.Factory k(ViewModelStoreOwner owner, Composer composer) {
        // The trailing 0 passes no changed flags for the owner argument.
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }

    private s_2() {
    }
}
