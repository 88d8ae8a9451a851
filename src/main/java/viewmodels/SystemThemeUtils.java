/*
 * Forwards a view-model lookup unchanged to Kb.o_2.B, passing the model class, store owner,
 * factory, creation extras and composer, and returns what it gives. The private constructor keeps
 * the holder from being instantiated.
 */
package viewmodels;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/** viewModel(modelClass, owner, key = null, factory, extras) in compiled form, as Kb.o_2.B. */
public final class SystemThemeUtils {
    public static <VM extends ViewModel> VM getViewModel(Class<VM> modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return Kb.o_2.B(modelClass, owner, factory, extras, composer);
    }

    private SystemThemeUtils() {
    }
}
