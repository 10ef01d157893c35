/*
 * Opens UserInformationUpdateActivity directly, without signing in, using intents from its own
 * createIntent. It checks what the activity does with the screen name it is given. A known name
 * shows a form whose update button reads Update and that renders no raw show_ key as text. An
 * unknown name makes the activity finish by itself.
 */
package profilejobs

import android.os.Looper
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity
import jobs.open
import jobs.waitFor
import jobs.withProgram
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Completing the user information (`UserInformationUpdateActivity`, opened with the intent that the medication
 * reminders and injection support build): the screen named in the intent is shown with the update button's text, an
 * unknown screen leaves no empty activity, and back leaves through the hosted screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserInformationJobTest {

    @Test
    fun thePhoneScreenShowsAndBackLeaves() {
        val start = AppStart().withProgram()
        val screen = start.open(UserInformationUpdateActivity.createIntent(start.app, UserInformationUpdateActivity.SCREEN_UPDATE_PHONE)) {
            it is UserInformationUpdateActivity
        }
        start.waitFor("the update button") { "Update" in AppStart.texts(start.current) }
        // No visible text may start with show_, so the screen key itself must not appear as text.
        assertFalse(AppStart.texts(start.current).any { it.startsWith("show_") })

        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Idling the main looper lets the back dispatch and the finish it triggers run before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anUnknownScreenLeavesNoEmptyActivity() {
        val start = AppStart().withProgram()
        val screen = start.open(UserInformationUpdateActivity.createIntent(start.app, "show_nothing")) { it is UserInformationUpdateActivity }
        // Polled rather than asserted at once, because the finish can come after open has
        // returned.
        start.waitFor("the screen to close") { screen.isFinishing }
    }
}
