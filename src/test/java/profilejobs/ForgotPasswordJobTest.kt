/*
 * Drives the forgot-password flow end to end under Robolectric. Each test starts the app through
 * AppStart, then taps visible texts to move from the welcome screen to SignInActivity and on to
 * ForgotPasswordActivity. Results are checked on screen and in the account held by
 * RunningStandIns.standIns. Text goes in through Compose semantics: typeInField calls the SetText
 * action of the first editable node and then settles. The dialogShown helper looks through the
 * activity's fragment manager for a visible dialog.
 */
package profilejobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.priveren.vc.ui.forgotpassword.ForgotPasswordActivity
import com.priveren.vc.ui.signin.SignInActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jobs.started
import jobs.waitFor
import jobs.tapWhenEnabled
import jobs.waitForText
import jobs.registerAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Forgot password, from the sign-in screen that the welcome gateway opens: the address typed is sent to the cloud
 * stand-in, whose reset mail reaches the account, and the reset-e-mail-sent screen shows; it sends the mail again on
 * request and "Return to sign in" closes it. A malformed address is refused with the field's message and sends
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForgotPasswordJobTest {

    @Test
    fun aResetMailIsSentAndTheSentScreenShows() {
        val start = AppStart().started()
        // The account must exist before the reset is requested, because its mail list is what the
        // later assertions count.
        val email = registerAccount(standin.RunningStandIns.standIns, "forgot")
        val account = standin.RunningStandIns.standIns.accounts.byEmail(email)!!
        start.tap("Sign in")
        start.follow { it is SignInActivity }
        start.tap("Forgot password?")
        // The activity is kept so that isFinishing and dialogShown can be checked on it after
        // later taps change the front screen.
        val screen = start.follow { it is ForgotPasswordActivity } as ForgotPasswordActivity
        start.waitForText("Forgot password")

        start.typeInField("not-an-address")
        start.tapWhenEnabled("SEND E-MAIL")
        start.waitForText("Enter a valid e-mail address.")
        // The malformed address must be refused before anything is sent, so no mail containing
        // password-reset may have arrived.
        assertTrue(account.mail.none { "password-reset" in it })

        start.typeInField(email)
        start.tapWhenEnabled("SEND E-MAIL")
        start.waitForText("Check your inbox")
        // Exactly one reset mail must exist after the valid address is sent. The resend check
        // below expects the count to reach 2, so a duplicate send here would break it.
        assertEquals(1, account.mail.count { "password-reset" in it })

        // Sent again on request, with the configured alert.
        start.tap("Resend e-mail")
        // The count is polled because the resend reaches the account asynchronously, and an
        // immediate read could still see 1.
        start.waitFor("the second mail") { account.mail.count { "password-reset" in it } == 2 }
        start.waitFor("the resend alert") { screen.dialogShown() }

        start.tap("Return to sign in")
        // Return to sign in finishes this screen, so isFinishing is read on the instance kept
        // above.
        assertTrue(screen.isFinishing)
    }

    /** Back on the forgot-password screen closes it. */
    @Test
    fun backClosesTheScreen() {
        val start = AppStart().started()
        start.tap("Sign in")
        start.follow { it is SignInActivity }
        start.tap("Forgot password?")
        val screen = start.follow { it is ForgotPasswordActivity } as ForgotPasswordActivity
        start.waitForText("Forgot password")
        // Back is dispatched through the activity's OnBackPressedDispatcher, as a system back
        // gesture would be, instead of calling finish directly.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    /**
     * Returns true when any fragment in the support fragment manager is a DialogFragment whose
     * dialog exists and is showing. A dismissed dialog, or one not yet created, gives false.
     */
    private fun FragmentActivity.dialogShown() = supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true }

    private fun AppStart.typeInField(text: String) {
        // Takes the first semantics node on the current screen that offers SetText. If no such
        // node exists, first throws NoSuchElementException.
        val field = AppStart.semanticsNodes(current).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Invoking the action replaces the field's whole text at once rather than typing it key by
        // key.
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        // Typing takes a user a while: the send button's guard against double taps lets the next tap through.
        repeat(15) { settle() }
    }
}
