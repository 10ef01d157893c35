/*
 * Runs a dose record from the auto-injector all the way through: the injector advertises over
 * Bluetooth, LAIReceiver scans for it and reads its connected data, and the callback collects what
 * arrives. The first test then registers a new user with the cloud, logs in and fetches the device
 * details for the serial. It hands their private key to decryptConnectedData, which reports the
 * decoded dose through connectedState. The second test restarts the scan before the injector
 * advertises and checks that the injector is reported only once. Both tests grant the Bluetooth
 * permissions and enable the adapter before scanning.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cloud.setup.CloudClientFactory
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillyautoinjector.comm.models.ConnectedStateData
import com.priveren.ddcs.lillyautoinjector.comm.models.InjectionStateData
import com.priveren.ddcs.lillyautoinjector.comm.models.UniqueElectronicIdentifier
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CaiDeviceDetailsRequest
import com.priveren.ddcs.lillycloud.models.user.LC3User
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.RunningStandIns
import standin.injector.AutoInjectorStandIn
import jobs.idleUntil

/** A dose logged by the auto-injector: scanned, read over GATT, decrypted with the key the cloud hands the app. */
@RunWith(RobolectricTestRunner::class)
class InjectorDoseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The serial the injector advertises; callbacks report it back as the identifier's text.
     */
    private val serial = "0A0B0C0D0E0F10111213"
    /**
     * Callbacks may arrive on other threads while the test thread reads, so thread-safe lists
     * collect them.
     */
    private val connected = CopyOnWriteArrayList<ConnectedStateData>()
    private val read = CopyOnWriteArrayList<String>()

    /**
     * Only the connected data and the decoded connected state are recorded; the injection state
     * callbacks are ignored.
     */
    private val callback = object : InjectorReceiverRecordCallback() {
        override fun connectedState(connectedState: ConnectedStateData, userMessage: UserMessage) { connected += connectedState }
        override fun preInjectionState(inState: InjectionStateData.PreInjection) = Unit
        override fun injectingState(inState: InjectionStateData.Injecting) = Unit
        override fun injectionCompleteState(inState: InjectionStateData.InjectionComplete) = Unit
        override fun deviceErrorState(inState: InjectionStateData.DeviceError) = Unit
        override fun injectionErrorState(inState: InjectionStateData.InjectionError) = Unit
        override fun injectorIssue(codeName: String, issue: InjectorError, message: String) = Unit
        override fun isConnectedDataReceived(uniqueIdentifier: UniqueElectronicIdentifier) { read += uniqueIdentifier.toString() }
    }

    @Test
    fun doseRecordOfTheInjectorIsReadAndDecryptedWithTheKeyFromTheCloud() {
        // The started services supply the cloud that the injector is registered with below.
        val standIns = RunningStandIns.start(context)
        // Without these permissions and an enabled adapter, scanning and connecting are refused.
        shadowOf(context as Application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val injector = AutoInjectorStandIn(serial, "C0:FF:EE:00:00:01")
        injector.registerWith(standIns.cloud)
        injector.install(context)
        // Power-on is ten minutes before now, so the whole dose lies in the past.
        val poweredOn = Instant.now().minusSeconds(600)
        // The dose starts 2 minutes after power-on and lasts 95 tenths of a second, which is 9.5
        // s.
        injector.record = AutoInjectorStandIn.DoseRecord(poweredOn, startMinute = 2, durationTenths = 95)

        val receiver = LAIReceiver(context)
        receiver.startScan(callback)
        injector.advertise(context)
        // Waits up to 20 s for the receiver to report the injector's connected data.
        idleUntil(seconds = 20) { read.contains(serial) }

        val cloud = LillyCloudRepository(CloudClientFactory().createCloud(context, "vc", "1.0"), context, ObservableStates())
        // A random address gives every run a new user, so the registration cannot clash with an
        // earlier one.
        val email = "cai-${UUID.randomUUID()}@example.com"
        val details = runBlocking {
            cloud.registerUser(LC3User(email, null, "Cai", "User", LocalDate.of(1980, 5, 6), "Passw0rd!".toCharArray(), "en-US"))
            cloud.login(email, "Passw0rd!".toCharArray())
            // right() takes the device details out of the result.
            cloud.retrieveCaiDeviceDetails(LC3CaiDeviceDetailsRequest(serial)).right()
        }
        // Decrypts the stored connected data with the key from the cloud; the decoded state
        // arrives through connectedState.
        receiver.decryptConnectedData(serial, details.privateKey)

        // Exactly one connected state must have arrived.
        val dose = connected.single()
        assertEquals(serial, dose.uniqueElectronicIdentifier.toString())
        assertTrue(dose.statusFlags.isSuccessfulInjectionComplete)
        // The injector counts its time in steps of 10 s from power-on.
        val expected = poweredOn.plusSeconds(2 * 60).plusMillis(9_500)
        assertTrue(Duration.between(expected, dose.injectionCompleteTimestamp).abs() <= Duration.ofSeconds(10))
    }

    @Test
    fun aScanStartedAgainReportsTheInjectorOnce() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val injector = AutoInjectorStandIn(serial, "C0:FF:EE:00:00:02")
        injector.install(context)
        // The same kind of record as in the first test, although this test never decrypts it.
        injector.record = AutoInjectorStandIn.DoseRecord(Instant.now().minusSeconds(600), startMinute = 2, durationTenths = 95)

        // The scanning service stops the scan and starts it again on each start command.
        val receiver = LAIReceiver(context)
        receiver.startScan(callback)
        // Stopping and then restarting with the same callback must not leave two scans that both
        // report.
        receiver.stopScan()
        receiver.startScan(callback)
        injector.advertise(context)
        idleUntil(seconds = 20) { read.contains(serial) }
        // One more second passes after the first report, so a second report, if there were one,
        // would have been recorded.
        val end = System.currentTimeMillis() + 1000
        idleUntil { System.currentTimeMillis() > end }

        // The serial must be reported exactly once.
        assertEquals(listOf(serial), read.toList())
    }
}
