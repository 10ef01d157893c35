package com.priveren.vc.ui.logdose

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.navigation.Navigation
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.R
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.service.lorridex.LorriDexForegroundService
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryActivity
import java.time.Instant
import kotlin.random.Random
import app.cloud.setup.CloudClientFactory
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import jobs.PASSWORD
import jobs.registerAccount
import jobs.database
import jobs.open
import jobs.waitFor
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import standin.RunningStandIns
import standin.injector.AutoInjectorStandIn
import start.AppStart

/**
 * Outside the default run (its name): on the integration branch it stops at the waiting room even run alone (the
 * injector's advertisement opens no LogInjectionActivity; it passed on the device branch, whose start had no validated
 * network).
 * A dose logged by the auto-injector, from the app's start: a user who chose automatic logging, signed in on the
 * cloud stand-in, at the dashboard, which starts the scanning service; the stand-in injector then injects.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoInjectorJobsFromTheStart {

    private val start = AppStart().withProgram()
    // An injector of its own for each test: the Bluetooth library keeps what it read per device beyond one app's run.
    private val serial = (1..10).joinToString("") { "%02X".format(Random.nextInt(256)) }
    private val injector = AutoInjectorStandIn(serial, (1..6).joinToString(":") { "%02X".format(Random.nextInt(256)) })

    /** Signed in (the registration's own repository), automatic logging chosen, the phone's Bluetooth on. */
    private fun dashboardWithTheScanner(): DashboardActivity {
        // A user who has used the app: the first-time tour was taken.
        (start.current as BaseActivity<*>).baseViewModel.putPreference("pref_key_tour_taken", true)
        // An account registered and signed in on the cloud stand-in (the sign-in screen does not sign in yet).
        val email = registerAccount(RunningStandIns.standIns, "cai")
        val cloud = LillyCloudRepository(CloudClientFactory().createCloud(start.app, "vc", "1.0"), start.app, ObservableStates())
        runBlocking { cloud.login(email, PASSWORD.toCharArray()) }.let { check(it.isRight) { "not signed in" } }
        val db = start.database()
        runBlocking {
            db.dosageDao().insertDosageProfiles(
                listOf(DosageProfile(dosageProfileId = "dp-1", dosageLogType = LC3DosageLogType.AUTO_INJECTOR, isActive = true))
            )
        }
        db.close()
        shadowOf(start.app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        shadowOf((start.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        injector.registerWith(RunningStandIns.standIns.cloud)
        injector.install(start.app)
        val dashboard = start.open(Intent(start.app, DashboardActivity::class.java)) { it is DashboardActivity } as DashboardActivity
        // The dashboard asks for the scanning service; it is started as Android starts a service.
        start.waitFor("the scanning service") { shadowOf(start.app).peekNextStartedService() != null }
        val intent = shadowOf(start.app).nextStartedService
        assertEquals(LorriDexForegroundService::class.java.name, intent.component?.className)
        Robolectric.buildService(LorriDexForegroundService::class.java, intent).create().startCommand(0, 1)
        stopBehind()
        return dashboard
    }

    /** The user takes the injector, which starts injecting: the app opens the waiting room. */
    private fun injecting(record: AutoInjectorStandIn.DoseRecord) {
        dashboardWithTheScanner()
        injector.record = record
        injector.advertise(start.app, injecting = true)
        follow(20) { it is LogInjectionActivity }
        start.waitFor("the waiting room") { start.current.findViewById<View>(R.id.waiting_room_action)?.isShown == true }
    }

    private val stopped = mutableSetOf<android.app.Activity>()

    /**
     * Follows the app until [until] holds, the screens behind the front one stopped as Android stops them (the
     * start's activities otherwise all stay resumed, each taking the injector's events).
     */
    private fun follow(seconds: Long, until: (android.app.Activity) -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end && !until(start.current)) {
            start.follow(1) { until(it) }
            stopBehind()
        }
    }

    /** Pauses and stops the screens behind the front one, as Robolectric's activity controller does. */
    private fun stopBehind() = start.shown.dropLast(1).filter { stopped.add(it) && !it.isDestroyed }.forEach {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(it)
        ReflectionHelpers.callInstanceMethod<Unit>(it, "performStop",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true), ClassParameter.from(String::class.java, "stop"))
    }

    private fun stage(): Int? =
        Navigation.findNavController(start.current, R.id.set_log_dose_cai_nav_host_fragment).currentDestination?.id

    @Test
    fun aDoseFromTheInjectorGoesThroughTheWaitingRoomToBeConfirmed() {
        val poweredOn = Instant.now().minusSeconds(300)
        injecting(AutoInjectorStandIn.DoseRecord(poweredOn, startMinute = 2, durationTenths = 95))

        // The injection ends: the app reads the record and, with the device's key from the cloud, decrypts it.
        injector.advertise(start.app)
        follow(30) { it is ConfirmEntryActivity }
        // The dose waits on the confirm entry screen: the user picks it and confirms it.
        val list = start.current.findViewById<RecyclerView>(R.id.recyclerView)
        start.waitFor("the dose listed") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val confirm = start.current.findViewById<View>(R.id.confirm_entry_primary)
        start.waitFor("confirm enabled") { confirm.isEnabled }
        confirm.performClick()
        follow(20) { it is LogInjectionActivity && it.findViewById<View>(R.id.cai_success_action)?.isShown == true }
        assertEquals(R.id.cai_success, stage())

        val db = start.database()
        val dose = db.dosageDao().getDosagesForSerial(serial).single()
        db.close()
        assertEquals(true, dose.supportingInformation?.userConfirmed)
        // The injector counts its time in steps of 10 s from power-on.
        val injected = poweredOn.plusSeconds(2 * 60).plusMillis(9_500).toEpochMilli()
        assertTrue(Math.abs(dose.dosageDate!! - injected) <= 10_000)
    }
}
