package com.priveren.vc.ui.logdose

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.priveren.lillytogether.R
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.service.lorridex.LorriDexForegroundService
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryActivity
import java.time.Instant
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import standin.RunningStandIns
import standin.injector.AutoInjectorStandIn
import start.AppStart

/**
 * A dose logged by the auto-injector, from the app's start: a user who chose automatic logging, signed in on the
 * cloud stand-in, at the dashboard, which starts the scanning service; the stand-in injector then injects.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoInjectorJobsTest {

    init { org.robolectric.shadows.ShadowLog.stream = System.out }
    private val start = AppStart().withProgram()
    private val serial = "0A0B0C0D0E0F10111213"
    private val injector = AutoInjectorStandIn(serial, "C0:FF:EE:00:00:02")

    /** Signed in (the registration's own repository), automatic logging chosen, the phone's Bluetooth on. */
    private fun dashboardWithTheScanner(): DashboardActivity {
        val gateway = start.current as BaseActivity<*>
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
        return dashboard
    }

    @Test
    fun aDoseFromTheInjectorGoesThroughTheWaitingRoomToBeConfirmed() {
        dashboardWithTheScanner()
        val poweredOn = Instant.now().minusSeconds(300)
        injector.record = AutoInjectorStandIn.DoseRecord(poweredOn, startMinute = 2, durationTenths = 95)

        injector.advertise(start.app, injecting = true)
        start.follow(20) { it is LogInjectionActivity }
        start.waitFor("the waiting room") { start.current.findViewById<View>(R.id.waiting_room_action)?.isShown == true }

        injector.advertise(start.app)
        start.follow(30) { it is ConfirmEntryActivity }
        repeat(10) { start.settle() }
        println("CONFIRM texts: " + AppStart.texts(start.current))
        val db = start.database()
        val dose = db.dosageDao().getDosagesForSerial(serial).single()
        db.close()
        // The injector counts its time in steps of 10 s from power-on.
        val injected = poweredOn.plusSeconds(2 * 60).plusMillis(9_500).toEpochMilli()
        assertTrue(Math.abs(dose.dosageDate!! - injected) <= 10_000)
    }
}
