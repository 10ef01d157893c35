/*
 * Starts the app signed out through AppStart and checks its path from the launcher: the splash
 * screen, then the welcome gateway, with nothing else recorded between or after them.
 */
package start

import com.priveren.vc.ui.appgateway.AppGatewayActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: `mvn -o test -Dtest=start.StartApp` starts the app as a user does and writes what it shows under
 * target/start (screens.txt: each activity shown with its texts; a PNG of each). Signed out, the app goes from
 * the launcher's splash screen to the welcome gateway.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun signedOutTheAppStartsAtTheWelcomeGateway() {
        val start = AppStart(File("target/start"))
        val front = start.launch { it is AppGatewayActivity }
        // The whole list is compared, so an extra or repeated screen fails the test as surely as a
        // wrong last one.
        assertEquals(listOf("SplashActivity", "AppGatewayActivity"), start.shown.map { it.javaClass.simpleName })
        assertEquals(AppGatewayActivity::class.java, front.javaClass)
    }
}
