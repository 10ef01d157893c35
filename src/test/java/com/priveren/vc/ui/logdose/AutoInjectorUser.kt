/*
 * Brings a fresh app to the point where the auto-injector flow can run, then steps the user
 * through that flow. injecting() is the entry point. It first calls dashboardWithTheScanner, which
 * registers and signs in, posts consents, stores an auto-injector dosage profile, grants
 * permissions, turns Bluetooth on, installs the injector and starts the scanning service; only
 * then does it advertise. follow() and stopBehind() share the stopped set, so each screen left
 * behind is paused and stopped once. stage(), doses() and planStarted() read or seed the
 * navigation and database, closing each database handle after use.
 */
package com.priveren.vc.ui.logdose

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.navigation.Navigation
import androidx.test.platform.app.InstrumentationRegistry
import app.cloud.setup.CloudClientFactory
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillycloud.enums.LC3CassieConsentType
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsent
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsentsPost
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import androidx.recyclerview.widget.RecyclerView
import app.events2.DosageScheduleEventValue
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryActivity
import com.priveren.vc.common.service.lorridex.LorriDexForegroundService
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import jobs.PASSWORD
import jobs.database
import jobs.open
import jobs.registerAccount
import jobs.waitFor
import jobs.withProgram
import java.time.LocalDate
import java.time.ZoneId
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.RunningStandIns
import standin.injector.AutoInjectorStandIn
import start.AppStart

/**
 * A user of the auto-injector, from the app's start (AutoInjectorJobsTest, AutoInjectorStagesTest): signed in on
 * the cloud stand-in (the legal documents agreed to at registration), automatic logging chosen, at the dashboard,
 * which starts the scanning service; the stand-in injector in reach.
 */
class AutoInjectorUser {

    init {
        // The dose, injected minutes before now, must fall on today: in the day's first minutes the test waits.
        val now = java.time.LocalTime.now()
        // Worked example: at 00:03 the thread sleeps five minutes until 00:08, so a dose dated 300
        // s back still falls on today.
        if (now.isBefore(java.time.LocalTime.of(0, 8))) Thread.sleep(java.time.Duration.between(now, java.time.LocalTime.of(0, 8)).toMillis())
    }

    /**
     * Property initialisers and init blocks run in declaration order, so the app starts only after
     * any wait near midnight.
     */
    val start = AppStart().withProgram()
    // An injector of its own for each test: the Bluetooth library keeps what it read per device beyond one app's run.
    val serial = (1..10).joinToString("") { "%02X".format(Random.nextInt(256)) }
    /**
     * Ten random bytes in hex make a 20-character serial, and six more bytes joined by colons form
     * the injector's address.
     */
    val injector = AutoInjectorStandIn(serial, (1..6).joinToString(":") { "%02X".format(Random.nextInt(256)) })

    /** Signed in (the registration's own repository), automatic logging chosen, the phone's Bluetooth on. */
    private fun dashboardWithTheScanner() {
        // A user who has used the app: the first-time tour was taken.
        (start.current as BaseActivity<*>).baseViewModel.putPreference("pref_key_tour_taken", true)
        // An account registered and signed in on the cloud stand-in, which agreed to the legal documents of the
        // content's version as its registration sends them.
        val email = registerAccount(RunningStandIns.standIns, "cai")
        // A separate cloud repository signs in with the registered email and the shared PASSWORD;
        // the isRight check stops the set-up with "not signed in" if the login fails.
        val cloud = LillyCloudRepository(CloudClientFactory().createCloud(start.app, "vc", "1.0"), start.app, ObservableStates())
        runBlocking { cloud.login(email, PASSWORD.toCharArray()) }.let { check(it.isRight) { "not signed in" } }
        // Privacy and terms-of-use consents are both posted as active, each with privacy version
        // 1.0.
        val agreed = listOf(LC3CassieConsentType.PRIVACY, LC3CassieConsentType.TERMS_OF_USE)
            .map { LC3CassieConsent(it, "MMN-0001", privacyVersion = "1.0", active = true) }
        runBlocking { cloud.createCassieConsents(LC3CassieConsentsPost(agreed)) }.let { check(it.isRight) { "no consents" } }
        val db = start.database()
        runBlocking {
            // An active dosage profile with the AUTO_INJECTOR log type is the choice of automatic
            // logging.
            db.dosageDao().insertDosageProfiles(
                listOf(DosageProfile(dosageProfileId = "dp-1", dosageLogType = LC3DosageLogType.AUTO_INJECTOR, isActive = true))
            )
        }
        db.close()
        // Bluetooth scan and connect, fine location and notifications are granted through the
        // shadow application before the dashboard opens.
        shadowOf(start.app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        shadowOf((start.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        // The injector is registered with the cloud and installed in the app before the dashboard
        // starts its scanner.
        injector.registerWith(RunningStandIns.standIns.cloud)
        injector.install(start.app)
        start.open(Intent(start.app, DashboardActivity::class.java)) { it is DashboardActivity }
        // The dashboard asks for the scanning service; it is started as Android starts a service.
        start.waitFor("the scanning service") { shadowOf(start.app).peekNextStartedService() != null }
        // peekNextStartedService only looks at the queue; nextStartedService then takes the intent
        // off Robolectric's queue.
        val intent = shadowOf(start.app).nextStartedService
        assertEquals(LorriDexForegroundService::class.java.name, intent.component?.className)
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand.
        Robolectric.buildService(LorriDexForegroundService::class.java, intent).create().startCommand(0, 1)
        // Every screen shown so far, except the front one, is stopped before the injection begins.
        stopBehind()
    }

    /** The user takes the injector, which starts injecting with [record]: the app opens the waiting room. */
    fun injecting(record: AutoInjectorStandIn.DoseRecord) {
        dashboardWithTheScanner()
        // The record is set before advertising, so it is in place when the app reads the injector.
        injector.record = record
        injector.advertise(start.app, injecting = true)
        // Waits up to 20 seconds for the injection log to come to the front, stopping the screens
        // behind it as they pile up.
        follow(20) { it is LogInjectionActivity }
        // A shown waiting_room_action marks the waiting room stage.
        start.waitFor("the waiting room") { start.current.findViewById<View>(R.id.waiting_room_action)?.isShown == true }
    }

    /**
     * Activities already handled by stopBehind: add returns false for one already in the set, so
     * no screen is stopped twice.
     */
    private val stopped = mutableSetOf<Activity>()

    /**
     * Follows the app until [until] holds, the screens behind the front one stopped as Android stops them (the
     * start's activities otherwise all stay resumed, each taking the injector's events).
     */
    fun follow(seconds: Long, until: (Activity) -> Boolean) {
        // Example: follow(20) calls start.follow(1) until the predicate holds on the front
        // activity or 20 s have passed, and on timeout it returns without throwing.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end && !until(start.current)) {
            // Each one-second step may open new screens, so stopBehind runs after every step.
            start.follow(1) { until(it) }
            stopBehind()
        }
    }

    /** Pauses and stops the screens behind the front one, as Robolectric's activity controller does. */
    private fun stopBehind() = start.shown.dropLast(1).filter { stopped.add(it) && !it.isDestroyed }.forEach {
        // The pause goes through the instrumentation first, then performStop is called by
        // reflection with true and "stop", matching Android's pause-then-stop order.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(it)
        ReflectionHelpers.callInstanceMethod<Unit>(it, "performStop",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true), ClassParameter.from(String::class.java, "stop"))
    }

    /** The injection log's stage on screen. */
    fun stage(): Int? =
        Navigation.findNavController(start.current, R.id.set_log_dose_cai_nav_host_fragment).currentDestination?.id

    /** The doses the app stored for the injector. */
    fun doses(): List<Dosage> = start.database().let { db -> db.dosageDao().getDosagesForSerial(serial).also { db.close() } }

    /** The injection ends: the app reads the record, and the user confirms the dose it logged (the dose-logged screen). */
    fun confirmTheDose() {
        // Advertising without injecting = true marks the injection's end.
        injector.advertise(start.app)
        follow(30) { it is ConfirmEntryActivity }
        val list = start.current.findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one row means the single dose read from the record is waiting to be confirmed.
        start.waitFor("the dose listed") { list.childCount == 1 }
        // Clicking the row selects the dose, and the wait below shows that this enables confirm.
        list.getChildAt(0).performClick()
        val confirm = start.current.findViewById<View>(R.id.confirm_entry_primary)
        start.waitFor("confirm enabled") { confirm.isEnabled }
        confirm.performClick()
        // A shown cai_success_action marks the dose-logged screen of the injection log.
        follow(20) { it is LogInjectionActivity && it.findViewById<View>(R.id.cai_success_action)?.isShown == true }
    }

    /**
     * The injection plan as its set-up leaves it on the device: the condition the sign-in stores and the schedule's
     * first dose [daysAgo] days ago.
     */
    fun planStarted(daysAgo: Long) {
        val db = start.database()
        db.conditionsDao().insertConditions(ConditionsEntity(lc3Identifier = "condition-1", conditionConfigKey = "pso",
            conditionName = "pso", recordedDate = null, offset = null, updatedDate = System.currentTimeMillis()))
        // This is noon of the day daysAgo days back, in the system zone, as epoch milliseconds;
        // for example, daysAgo 5 gives noon five days ago.
        val day = LocalDate.now().minusDays(daysAgo).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            // The same instant is passed for both values of DosageScheduleEventValue, stored as a
            // created schedule event.
            db.userEventsDao().insertDosageScheduleEvent(UserEventsDosageSchedule(eventValue = DosageScheduleEventValue(day, day),
                category = UserEventsCategory.KEY_DOSAGE_SCHEDULE, eventType = UserEventType.KEY_EVENT_CREATED,
                eventTime = System.currentTimeMillis()))
        }
        db.close()
    }
}
