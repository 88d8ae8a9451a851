package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** One stored value read from [data]; [kind] picks it as in [PrefsFlowMapper]. */
class PrefsReadAction<T>(
    private val data: Flow<Preferences>,
    private val repository: PrefsRepository,
    private val kind: Int,
) : Flow<T> {
    /**
     * This flow is cold. Each collector starts its own collection of data, and every emitted
     * Preferences goes through a fresh PrefsFlowMapper for kind.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        data.collect(PrefsFlowMapper(collector, repository, kind))
    }
}
