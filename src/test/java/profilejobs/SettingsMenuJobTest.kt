/*
 * Exercises the settings menu as a signed-in user. The settingsMenu helper marks the first-time
 * tour as taken, signs the account in, clicks the home tab's settings icon and returns the
 * SettingsActivity that follows. The tests then read the menu's visible texts and icons and press
 * items to reach ProfileActivity, AboutActivity and NotificationsActivity. They check the effect
 * of the notifications switch in the local database and in the account on RunningStandIns. With
 * system notifications disabled through Robolectric's NotificationManager shadow, they also check
 * the permission request that the activity records.
 */
package profilejobs

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.ui.about.AboutActivity
import com.priveren.vc.ui.dashboard.settings.SettingsActivity
import com.priveren.vc.ui.notifications.NotificationsActivity
import com.priveren.vc.ui.profile.ProfileActivity
import jobs.database
import jobs.press
import jobs.registered
import jobs.resetDebouncer
import jobs.shown
import jobs.signedIn
import jobs.started
import jobs.views
import jobs.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import start.AppStart

/**
 * The settings menu from the app's start: an account registered on the cloud stand-in signed in to the
 * dashboard, the menu opened from the home tab's settings icon; it lists the items configured for the program, and
 * its items open their screens; the notifications screen's switch turns the app's notifications off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsMenuJobTest {

    /**
     * A fresh AppStart per test instance. Each test calls started() on it before settingsMenu,
     * which needs a BaseActivity in front.
     */
    private val start = AppStart()

    /** The menu opened from the home tab's settings icon, signed in as the account [email] of the cloud stand-in. */
    private fun settingsMenu(email: String): Activity {
        // A returning user: the first-time tour was taken on this phone, so the dashboard does not open it.
        (start.current as BaseActivity<*>).baseViewModel.preferenceManager.putBoolean("pref_key_tour_taken", true)
        // The preference is written before signedIn, so the dashboard opened by the sign-in
        // already sees it.
        start.signedIn(email)
        val icon = start.current.findViewById<View>(R.id.home_right_icon)
        // The view is looked up once and then polled until it is visible and has a click listener,
        // so the click below is not lost on a view that is not ready.
        start.waitFor("the home tab's settings icon") { icon != null && icon.isShown && icon.hasOnClickListeners() }
        icon.performClick()
        val settings = start.follow(10) { it is SettingsActivity }
        assertTrue(settings is SettingsActivity)
        return settings
    }

    @Test
    fun theMenuListsTheProgramsItemsAndOpensThem() {
        val settings = settingsMenu(start.started().registered())
        // All three labels are polled for together, because the menu fills in after the screen
        // opens.
        start.waitFor("the menu's items") { listOf("Profile", "Notifications", "About").all { it in settings.shown() } }
        // Help is configured but not among the program's items.
        assertFalse("Help" in settings.shown())
        // Each item shows its configured icon.
        val icons = views(settings.window.decorView).filter { it.id == R.id.menu_icon && it.isShown }
        // Exactly four visible menu_icon views are expected, and each ImageView must have a
        // drawable. An icon with no image leaves drawable null and fails the check.
        assertTrue(icons.size == 4 && icons.all { (it as ImageView).drawable != null })

        settings.press("Profile")
        val profile = start.follow(10) { it is ProfileActivity }
        assertTrue(profile is ProfileActivity)
        // Finishing the profile puts the settings menu back in front for the next press.
        profile.finish()
        // Called between two presses on the same menu, so the second press is handled as a fresh
        // one.
        resetDebouncer()
        settings.press("About")
        assertTrue(start.follow(10) { it is AboutActivity } is AboutActivity)
        // About lists the legal documents.
        start.waitFor("the legal documents") { start.current.shown().containsAll(listOf("Terms of use", "Privacy statement")) }
    }

    @Test
    fun theNotificationsScreensSwitchTurnsTheAppsNotificationsOff() {
        val email = start.started().registered()
        val settings = settingsMenu(email)
        start.waitFor("the menu's items") { "Notifications" in settings.shown() }
        settings.press("Notifications")
        val screen = start.follow(10) { it is NotificationsActivity }
        assertTrue(screen is NotificationsActivity)
        start.waitFor("the notifications switch") { "Allow notifications" in screen.shown() }
        // single throws unless exactly one SwitchCompat is visible, so a second visible switch on
        // the screen fails the test.
        val switch = views(screen.window.decorView).filterIsInstance<SwitchCompat>().single { it.isShown }
        // The switch must start checked, so the click below turns it off.
        assertTrue(switch.isChecked)
        switch.performClick()

        // Stored on the phone and sent to the cloud.
        start.waitFor("the setting stored") {
            // Each poll opens the app's database, reads the app settings with runBlocking and
            // closes it again. A missing settings row gives null, which is not equal to false, so
            // polling continues.
            start.database().let { db -> runBlocking { db.appSettingsDao().getAppSettings() }.also { db.close() } }?.isAppNotificationEnabled == false
        }
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        // The account keeps the setting as a JSON string, so it is compared with the text false
        // rather than with a boolean.
        start.waitFor("the cloud's settings") { account.settings.get("isAppNotificationEnabled")?.asString == "false" }
    }

    @Test
    fun withThePhonesNotificationsOffTheSwitchAsksToPostThem() {
        // Disabled before the app is started, so the notifications screen later finds system
        // notifications off.
        shadowOf(start.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val settings = settingsMenu(start.started().registered())
        start.waitFor("the menu's items") { "Notifications" in settings.shown() }
        settings.press("Notifications")
        val screen = start.follow(10) { it is NotificationsActivity }
        start.waitFor("the notifications switch") { "Allow notifications" in screen.shown() }
        views(screen.window.decorView).filterIsInstance<SwitchCompat>().single { it.isShown }.performClick()

        // checkNotNull throws IllegalStateException when the activity has requested no permission.
        val asked = checkNotNull(shadowOf(screen).lastRequestedPermission)
        // Only POST_NOTIFICATIONS may be requested; any extra permission in the request fails the
        // comparison.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
    }
}
