package app.viewmodel2

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.calvazo.android.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as ViewModelHolder
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Objects

abstract class HiltBaseActivity : ComponentActivity(), GeneratedComponentManager<Any?> {
    var viewModelHolder: ViewModelHolder? = null

    // volatile makes it safe to read and write this variable from different threads
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null //synchronized with [componentLock]

    val componentLock = Any()

    var injected = false

    /**
     * Every subclass must be a MainActivity, or this cast fails during construction.
     */
    init {
        // Registers a context-available listener for this activity
        addOnContextAvailableListener(ContextAvailableListener(this as MainActivity))
    }

    override fun generatedComponent(): Any? {
        return getComponentManager().generatedComponent()
    }

    /** Returns the component manager of the activity, creating it once. */
    fun getComponentManager() =
        if (componentManager == null) {
            // Double-checked locking: once set, the volatile read skips the lock; the check inside
            // the lock keeps two threads from each creating a manager.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
            componentManager!!
        } else componentManager!!


    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val dfact = super.defaultViewModelProviderFactory
        // The activity component's view-model keys and builder make the factory; classes outside
        // them go to the default factory. requireNonNull fails at once if the default factory is null.
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(dfact))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only when the application manages a generated component; otherwise no holder is set
        // and onDestroy leaves nothing to clear.
        if (application is GeneratedComponentManager<*>) {
            // the holder is kept by the retained component's view model in this activity's store,
            // so repeated onCreate calls reuse the same holder.
            val holder = this.getComponentManager().savedStateHandleHolder

            viewModelHolder = holder
            if (holder.isInvalid) {
                // Sets the default creation extras when none are stored yet.
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the creation extras held for this activity.
        viewModelHolder?.clear()
    }

 }
