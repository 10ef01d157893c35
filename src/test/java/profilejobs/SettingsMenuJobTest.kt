package profilejobs

import android.view.View
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.ui.about.AboutActivity
import com.priveren.vc.ui.dashboard.settings.SettingsActivity
import com.priveren.vc.ui.profile.ProfileActivity
import jobs.press
import jobs.registered
import jobs.resetDebouncer
import jobs.shown
import jobs.signedIn
import jobs.started
import jobs.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The settings menu (F21) from the app's start: an account registered on the cloud stand-in signed in to the
 * dashboard, the menu opened from the home tab's settings icon; it lists the items configured for the program, and
 * its items open their screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsMenuJobTest {

    private val start = AppStart()

    @Test
    fun theMenuListsTheProgramsItemsAndOpensThem() {
        val email = start.started().registered()
        // A returning user: the first-time tour was taken on this phone, so the dashboard does not open it.
        (start.current as BaseActivity<*>).baseViewModel.preferenceManager.putBoolean("pref_key_tour_taken", true)
        start.signedIn(email)
        val icon = start.current.findViewById<View>(R.id.home_right_icon)
        start.waitFor("the home tab's settings icon") { icon != null && icon.isShown && icon.hasOnClickListeners() }
        icon.performClick()
        val settings = start.follow(10) { it is SettingsActivity }
        assertTrue(settings is SettingsActivity)
        start.waitFor("the menu's items") { listOf("Profile", "Notifications", "About").all { it in settings.shown() } }
        // Help is configured but not among the program's items.
        assertFalse("Help" in settings.shown())

        settings.press("Profile")
        val profile = start.follow(10) { it is ProfileActivity }
        assertTrue(profile is ProfileActivity)
        profile.finish()
        resetDebouncer()
        settings.press("About")
        assertTrue(start.follow(10) { it is AboutActivity } is AboutActivity)
    }
}
