package callbacks

import android.app.Application
import app.di.AppComponent
import app.di.ContextHolder
import com.calvazo.android.common_networking.di.NetworkingServicesModule

/**
 * Builds the application's component the first time it is asked for (kind 15 is the app
 * component, the only one asked for this way). The modules other than the context and the
 * networking services hold nothing: their bindings live in app.di.ServiceFactory.
 */
class ComponentSupplier(private val application: Application, private val kind: Int) :
    dagger.hilt.android.internal.managers.ComponentSupplier {

    /**
     * Builds a new component on each call, and kind is never read. Only the context and networking
     * modules carry state.
     */
    override fun get(): Any = AppComponent(
        Any(), ContextHolder(application), Any(), Any(), Any(), Any(), Any(), Any(), Any(),
        NetworkingServicesModule(), Any(), Any(),
    )
}
