/*
 * Opens two screens by intent from a started app whose programme withProgram chose: what's new,
 * which the dashboard leads to when the stored version is older, and coming soon, whose text
 * depends on an extra.
 */
package startjobs

import android.content.Intent
import androidx.core.os.bundleOf
import com.priveren.vc.ui.comingSoon.ComingSoonActivity
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.whatsnew.WhatsNewActivity
import jobs.open
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** What's new and coming soon from the app's start (signed out at the gateway, the program chosen). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobsTest {

    @Test
    fun whatsNewShowsOnceAfterAnUpdate() {
        val start = AppStart().withProgram()
        // The app showed what's new in an earlier version.
        val preferences = start.app.getSharedPreferences("vc_secure_preferences", 0)
        // commit writes synchronously, so the older version is stored before the dashboard starts
        // and reads it.
        preferences.edit().putString("pref_key_whatsnew_displayed_version", "12.0.0").commit()
        start.open(Intent(start.app, DashboardActivity::class.java)) { it is WhatsNewActivity }
        start.waitForText("What's new")
        start.waitForText("Treatment map")
        (start.current as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        start.waitFor("what's new closed") { start.current.isFinishing }
        // Back both closes the screen and records it as seen: the stored version moves from 12.0.0
        // to 13.0.0.
        assertEquals("13.0.0", preferences.getString("pref_key_whatsnew_displayed_version", null))
    }

    @Test
    fun comingSoonShowsThePlannedFeature() {
        val start = AppStart().withProgram()
        // The extra's value plan selects the planned feature the screen describes, and the text
        // waited for is the one for plans.
        start.open(Intent(start.app, ComingSoonActivity::class.java).putExtras(bundleOf("comingSoon" to "plan"))) {
            it is ComingSoonActivity
        }
        start.waitForText("Treatment plans are coming soon")
    }
}
