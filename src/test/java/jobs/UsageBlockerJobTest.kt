/*
 * Checks that a signIn answered with a minimum app version above the app's own leads to the usage
 * blocker screen and its update texts. The minimum version is set on the shared cloud object from
 * RunningStandIns before signing in. It is cleared in finally because that object outlives the
 * test and would otherwise block later sign-ins.
 */
package jobs

import com.priveren.vc.ui.usageblocker.UsageBlockerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import start.AppStart

/**
 * The usage blocker: the cloud answers this app's version as outdated (the cloud stand-in's lowest served
 * version above the app's) when a registered account signs in from the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UsageBlockerJobTest {

    @Test
    fun anOutdatedAppVersionAnsweredBySignInShowsTheUsageBlocker() {
        val start = AppStart().started()
        val email = start.registered()
        val cloud = RunningStandIns.standIns.cloud
        // The value is only meant to lie above whatever version the app reports, so the cloud
        // answers the app as outdated.
        cloud.minimumAppVersion = "999.0"
        try {
            start.signIn(email)
            start.follow(60) { it is UsageBlockerActivity }
            start.waitForText("Update required")
        } finally {
            cloud.minimumAppVersion = null
        }
        // The full list of texts is the assertion's message, so a failure shows what the screen
        // actually held.
        val texts = AppStart.texts(start.current)
        assertTrue(texts.toString(), texts.containsAll(listOf("Update required",
            "This version of the app is no longer supported. Update the app to keep using it.", "Update app")))
    }
}
