package app.viewmodel2

import app.callback.ClickCallback
import com.calvazo.android.MainActivity

class ViewModelFactoryProvider(val activity: MainActivity,
    val kind: Int): ClickCallback<Any?> {
    override fun invoke(): Any? {
      // kind 0 gives the default factory, 1 the view model store, and any other value the default
      // creation extras.
      return when (kind) {
            0 -> {
                activity.getDefaultViewModelProviderFactory()
            }
            1 -> {
                activity.getViewModelStore()
            }
            else -> activity.getDefaultViewModelCreationExtras()
        }
    }

}
