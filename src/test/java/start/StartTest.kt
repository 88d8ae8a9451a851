package start

import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AppDriver.startServer()
    }

    @Test
    fun startsSignedOutOnTheLanding() {
        val app = AppDriver()
        assertNotNull(app.waitFor("Make a song about anything"))
        assertNotNull(app.waitFor("Get started"))
        assertNotNull(app.waitFor("Log in"))
        app.picture("start")
    }
}
