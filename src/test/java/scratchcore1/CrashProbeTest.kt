package scratchcore1

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashProbeTest {
    @Test
    fun probe() {
        try { val c = FirebaseCrashlytics.getInstance(); println("PROBE c=$c"); c.recordException(RuntimeException("x")); c.log("y"); println("PROBE init ok") } catch (e: Throwable) { println("PROBE init: $e"); e.printStackTrace() }
    }
}
