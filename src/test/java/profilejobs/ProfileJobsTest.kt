/*
 * Checks the profile screens that can be reached without signing in, under Robolectric. Each test
 * opens its activity directly with an explicit Intent through the start field, then waits for
 * texts and taps them. Text entry goes through Compose semantics nodes that offer SetText, chosen
 * by their position on the front screen. The account deletion's button is a classic View, found by
 * its id.
 */
package profilejobs

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.priveren.lillytogether.R
import com.priveren.vc.ui.profile.ProfileActivity
import com.priveren.vc.ui.profile.deleteaccount.DeleteAccountActivity
import com.priveren.vc.ui.profile.email.EmailUpdateActivity
import jobs.waitForText
import jobs.open
import jobs.shown
import jobs.waitFor
import jobs.withProgram
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The profile's jobs from the start, as far as they go signed out: the profile as the
 * settings menu opens it, its sections, the security section's password reset and the account deletion asked for with
 * the configured alerts, and the e-mail change refusing a mismatched confirmation with its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobsTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own AppStart with the
     * program applied.
     */
    private val start = AppStart().withProgram()

    /**
     * Opens ProfileActivity straight from an intent, skipping the settings menu, and waits until
     * it is in front.
     */
    private fun profile() = start.open(Intent(start.app, ProfileActivity::class.java)) { it is ProfileActivity }

    @Test
    fun theProfileListsItsSectionsAndTheSecuritySectionAsksBeforeTheReset() {
        profile()
        start.waitForText("Delete account")
        // shown() reads the current activity on each call. Here it runs only after waitForText has
        // confirmed that the profile is drawn.
        assertTrue(shown().containsAll(listOf("Personal details", "Contact information", "Security", "Password")))
        start.tap("Security")
        start.waitForText("Reset the password of your account.")
        start.tap("Reset password")
        start.waitForText("We will e-mail you a link to reset your password and sign you out.")
    }

    @Test
    fun theAccountDeletionOpensFromTheProfileAndAsksFirst() {
        profile()
        start.waitForText("Delete account")
        start.tap("Delete account")
        // The result of follow is asserted rather than cast, so a different screen fails with an
        // assertion instead of a ClassCastException.
        val screen = start.follow(10) { it is DeleteAccountActivity }
        assertTrue(screen is DeleteAccountActivity)
        // Clicking btnDelete only brings up the confirmation. The test stops at the alert's text
        // and never confirms it.
        screen.findViewById<View>(R.id.btnDelete).performClick()
        start.waitForText("Your account and its records will be deleted. This can't be undone.")
    }

    @Test
    fun aMismatchedEmailConfirmationIsRefusedWithItsMessage() {
        val screen = start.open(Intent(start.app, EmailUpdateActivity::class.java)) { it is EmailUpdateActivity }
        val address = "changed.${System.nanoTime()}@example.com"
        start.type(0, address)
        start.type(1, "other@example.com")
        start.tapWhenShown("Update")
        start.waitForText("The e-mail addresses don't match.")
        // A refused update leaves the e-mail screen open.
        assertTrue(!screen.isFinishing)
    }

    private fun shown() = start.current.shown()

    private fun AppStart.tapWhenShown(text: String) {
        // Waiting for the text first means a button that is still being drawn is not missed by the
        // tap.
        waitForText(text)
        tap(text)
    }

    /** Types [text] into the [index]th text field of the front screen, taking a user's time between taps. */
    private fun AppStart.type(index: Int, text: String) {
        // Polls until more than index editable nodes exist; for example, index 1 needs at least
        // two. This keeps the list lookup on the next line in range.
        waitFor("a text field") { AppStart.semanticsNodes(current).count { it.config.getOrNull(SemanticsActions.SetText) != null } > index }
        val field = AppStart.semanticsNodes(current).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        // The repeated settle gives the screen time between inputs, the same pause the other
        // typing helpers take.
        repeat(15) { settle() }
    }
}
