/*
 * Performs one session configuration fetch and emits its result, a user or null, into the supplied
 * flow collector.
 */
package coroutine.state

import com.calvazo.android.common_networking.remote.session.User
import kotlinx.coroutines.flow.FlowCollector

class ConfigEmitContinuation(private val repository: SessionConfigRepository) {

    suspend operator fun invoke(collector: FlowCollector<User?>) {
        val result = repository.fetchSessionConfiguration()
        collector.emit(result)
    }
}
