package app.viewmodel2

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.calvazo.android.MainActivity

/**
 * Injects the activity's fields from its component once the activity has a context, a single time.
 */
class ContextAvailableListener(private val activity: MainActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // The flag is set before injecting, so a later callback never injects again, even if
        // injection throws.
        if (!activity.injected) {
            activity.injected = true
            (activity.generatedComponent() as MainActivityInjector).injectMainActivity(activity)
        }
    }
}

/**
 * What the activity component does for MainActivity: sets its injected fields.
 */
interface MainActivityInjector {
    fun injectMainActivity(activity: MainActivity)
}
