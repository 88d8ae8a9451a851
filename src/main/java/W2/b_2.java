/*
 * Reads the ViewModelStoreOwner currently provided to the composition.
 */
package W2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** LocalViewModelStoreOwner.current in compiled form. */
public final class b_2 {
    public static ViewModelStoreOwner a(Composer composer) {
        // Returns null when no owner has been provided above this point in the composition.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }

    private b_2() {
    }
}
