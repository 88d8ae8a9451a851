/*
 * Builds coroutine dispatchers for dependency injection. Each instance holds a kind number that
 * picks which qualified Executor key is passed to the injector. The Executor that comes back is
 * wrapped with asCoroutineDispatcher. The companion offers shared instances for kinds zero to
 * four.
 */
package app.injection

import W7.a_2
import W7.b_2
import W7.c_2
import W7.d_2
import X5.B0_2
import X7.ComponentFactory
import X7.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorFactory(val kind: Int) : ComponentFactory {

    /**
     * Kinds 0 and 4, and any other unmatched number, all use the d_2 qualifier, so KIND_ZERO and
     * KIND_FOUR give dispatchers over the same Executor key. Each call wraps the Executor in a
     * fresh dispatcher.
     */
    override fun create(injector: B0_2): Any {
        return when (kind) {
            0 -> injector.f<Executor>(Qualified.qualified(d_2::class.java, Executor::class.java))
                .asCoroutineDispatcher()
            1 -> injector.f<Executor>(Qualified.qualified(a_2::class.java, Executor::class.java))
                .asCoroutineDispatcher()
            2 -> injector.f<Executor>(Qualified.qualified(c_2::class.java, Executor::class.java))
                .asCoroutineDispatcher()
            3 -> injector.f<Executor>(Qualified.qualified(b_2::class.java, Executor::class.java))
                .asCoroutineDispatcher()
            else -> injector.f<Executor>(Qualified.qualified(d_2::class.java, Executor::class.java))
                .asCoroutineDispatcher()
        }
    }

    companion object {
        @JvmField
        val KIND_ZERO: ExecutorFactory = ExecutorFactory(0)

        @JvmField
        val KIND_ONE: ExecutorFactory = ExecutorFactory(1)

        @JvmField
        val KIND_TWO: ExecutorFactory = ExecutorFactory(2)

        @JvmField
        val KIND_THREE: ExecutorFactory = ExecutorFactory(3)

        @JvmField
        val KIND_FOUR: ExecutorFactory = ExecutorFactory(4)
    }
}
