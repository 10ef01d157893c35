package com.priveren.vc.ui.dashboard.home

import android.content.Intent
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.common.extensions.currentOffsetMinutes
import com.priveren.vc.common.extensions.formatUtc
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import jobs.database
import jobs.open
import jobs.waitFor
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The home tab as the dashboard opens on it, from the app's start: it greets the user stored on the device by
 * first name and shows the primary action card that the card rules chose, with its texts from the configuration.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {

    @Test
    fun theHomeTabGreetsTheUserAndShowsThePrimaryCard() {
        val start = AppStart().withProgram()
        val db = start.database()
        db.userRepository().insertUser(UserEntity(lc3Id = "u1", firstName = "Ann", lastName = "Lee",
            email = "ann@example.com", birthDate = LocalDate.of(1990, 1, 1)))
        // Registered over a year ago, as the registration's last screen stores it: past the first 30 days, when the home
        // tab asks for a dosing plan instead.
        val registered = AppSettings(registrationCompletionDate = Instant.now().minus(400, ChronoUnit.DAYS).formatUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            registrationCompletionDateOffsetMinutes = currentOffsetMinutes())
        runBlocking { db.appSettingsDao().insertAppSettings(arrayOf(registered)) }
        db.close()
        // The tour was taken at the first sign-in.
        (start.current as BaseActivity<*>).baseViewModel.putPreference("pref_key_tour_taken", true)

        start.open(Intent(start.app, DashboardActivity::class.java)) { it is DashboardActivity }
        start.waitFor("the greeting and the card") {
            AppStart.texts(start.current).containsAll(listOf("Hello, Ann", "How are you today?"))
        }
    }
}
