/*
 * Lazily returns one view-model piece of the activity, chosen by kind: 0 gives the default
 * factory, 1 the store, any other value the creation extras.
 */
package app.viewmodel2

import com.calvazo.android.MainActivity

class ViewModelFactoryProvider(val activity: MainActivity,
    val kind: Int): () -> Any? {
    override fun invoke(): Any? {
      return when (kind) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }
            1 -> {
                activity.viewModelStore
            }
            else -> activity.defaultViewModelCreationExtras
        }
    }

}
