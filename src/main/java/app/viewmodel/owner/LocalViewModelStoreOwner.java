/*
 * Hands the composer to W2.b_2.a and returns its ViewModelStoreOwner. The private constructor
 * leaves only the static accessor.
 */
package app.viewmodel.owner;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

/** LocalViewModelStoreOwner.current in compiled form, as W2.b_2.a. */
public final class LocalViewModelStoreOwner {
    public static ViewModelStoreOwner getCurrent(Composer composer) {
        return W2.b_2.a(composer);
    }

    private LocalViewModelStoreOwner() {
    }
}
