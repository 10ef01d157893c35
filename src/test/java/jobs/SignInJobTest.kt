package jobs

import com.priveren.vc.base.BaseActivity
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import start.AppStart

/**
 * Sign-in from the app's start (F02): the welcome gateway's sign in, the e-mail address and password typed, "keep me
 * signed in" ticked, as an account registered on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobTest {

    @Test
    fun aRegisteredAccountSignsInOnThisPhoneMadePrimaryAndReachesTheDashboard() {
        val start = AppStart().started()
        val email = start.registered()
        // Since registering, the account was signed in on another phone: the app asks to make this one primary.
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        account.primaryInstance = "another-phone"

        start.signedIn(email)

        assertTrue(start.current is DashboardActivity)
        assertNotEquals("another-phone", account.primaryInstance)
        val preferences = (start.current as BaseActivity<*>).baseViewModel.preferenceManager
        assertTrue(preferences.getBoolean("pref_key_remember_me"))
        assertEquals(email, preferences.getString("logged_in_user"))
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheAppsMessage() {
        val start = AppStart().started()
        val email = start.registered()

        start.signIn(email, "Wrong-Passw0rd!")
        start.waitFor("the refusal") { start.dialogTexts().isNotEmpty() }

        assertTrue(start.current is SignInActivity)
        assertEquals(listOf("Sign-in failed", "The e-mail address or password is not correct.", "OK"), start.dialogTexts())
    }
}
