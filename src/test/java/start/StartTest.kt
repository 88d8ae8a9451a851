/*
 * Starts the app in a process of its own against the stub server and checks the signed-out
 * landing's three texts, saving pictures of the first frame and of the landing.
 */
package start

import org.junit.Assert.assertNotNull
import org.junit.Test

class StartTest : AppStart() {
    @Test
    fun startsSignedOutOnTheLanding() {
        val app = AppDriver()
        app.idle(50)
        app.picture("splash")
        assertNotNull(app.waitFor("Make a song about anything"))
        assertNotNull(app.waitFor("Get started"))
        assertNotNull(app.waitFor("Log in"))
        app.picture("start")
    }
}
