package app.viewmodel2

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.component.GeneratedComponentManager
import app.di.ViewModelKeyMap
import app.entrypoint.ComponentLookup
import app.hilt.ActivityComponentManager
import app.hilt.ComponentViewModel
import app.holder.ViewModelHolder
import app.state2.MultiStateHolder
import app.viewmodel.HiltViewModelFactory
import app.viewmodel.ViewModelComponent
import app.viewmodel.ViewModelFactory
import com.calvazo.android.MainActivity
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


    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val dfact = super.getDefaultViewModelProviderFactory()
        // The activity's ViewModelComponent must also be a ViewModelKeyMap, or this cast throws.
        var multiMap = (ComponentLookup.get(ViewModelComponent::class.java, this) as ViewModelComponent) as ViewModelKeyMap
        val vmKeys= multiMap.viewModelKeys()
        val mapHolder: MultiStateHolder = MultiStateHolder(20, multiMap.appComponent, multiMap.subComponent, false)
        // requireNonNull fails at once if the default factory is null.
        return  HiltViewModelFactory(vmKeys,
            Objects.requireNonNull(dfact), mapHolder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only when the application manages a generated component; otherwise no holder is set
        // and onDestroy leaves nothing to clear.
        if (application is GeneratedComponentManager<*>) {
            val mgr0 = this.getComponentManager()
            val mgr = (mgr0.delegate as ActivityComponentManager)
            val owner: ComponentActivity = mgr.owner
            val activity = mgr.delegate as ComponentActivity
            val factory = ViewModelFactory(activity, 1)

            // the holder is kept by a view model in the owner's store
            val provider = ViewModelProvider(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)
            // The provider returns an existing ComponentViewModel from the store, so repeated
            // onCreate calls reuse the same holder.
            val holder = provider[ComponentViewModel::class].viewModelHolder

            viewModelHolder = holder
            if (holder.creationExtras == null) {
                // Sets the default creation extras when none are stored yet.
                holder.creationExtras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the creation extras held for this activity.
        viewModelHolder?.creationExtras = null
    }

 }
