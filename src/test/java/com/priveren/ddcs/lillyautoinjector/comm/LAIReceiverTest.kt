/*
 * Drives LAIReceiver.decryptConnectedData end to end against a device registered under its serial.
 * A decrypt succeeds only when the injector service has a ConnectionManager keyed by the device
 * address that already holds saved signed data. Success reaches the callback's connectedState with
 * UserMessage.Logbook.Successful and marks the device as having its connected data. Every failure
 * goes to injectorIssue instead. An unknown serial is a ReadError keyed by that serial. A known
 * device with nothing read is a DecryptError keyed by its address.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.priveren.ddcs.lillyautoinjector.comm.connection.ConnectionManager
import com.priveren.ddcs.lillyautoinjector.comm.models.ConnectedStateData
import com.priveren.ddcs.lillyautoinjector.comm.models.InjectionStateData
import com.priveren.ddcs.lillyautoinjector.comm.models.UniqueElectronicIdentifier
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import no.nordicsemi.android.ble.data.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Decrypting an injector's connected data once the cloud hands over its key (hex). */
@RunWith(RobolectricTestRunner::class)
class LAIReceiverTest {

    /**
     * Equals bytes 8..17 of the frame built in signedData: 0x10+8 = 0x18 through 0x10+17 = 0x21,
     * read as hex.
     */
    private val serial = "18191A1B1C1D1E1F2021"
    /**
     * The hex form of ByteArray(16) { it }, the key that signedData encrypts with, so decryption
     * yields the original frame.
     */
    private val keyHex = "000102030405060708090A0B0C0D0E0F"
    /**
     * Every injectorIssue call, in order, so tests can assert that exactly one issue or none was
     * reported.
     */
    private val issues = mutableListOf<Triple<String, InjectorError, String>>()
    private val connected = mutableListOf<Pair<ConnectedStateData, UserMessage>>()
    private lateinit var receiver: LAIReceiver
    private lateinit var device: LAIDevice

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        receiver = LAIReceiver(context)
        // Only connectedState and injectorIssue record anything; the other state callbacks are
        // ignored.
        receiver.scanRecordCallback = object : InjectorReceiverRecordCallback() {
            override fun connectedState(connectedState: ConnectedStateData, userMessage: UserMessage) {
                connected += connectedState to userMessage
            }
            override fun preInjectionState(inState: InjectionStateData.PreInjection) = Unit
            override fun injectingState(inState: InjectionStateData.Injecting) = Unit
            override fun injectionCompleteState(inState: InjectionStateData.InjectionComplete) = Unit
            override fun deviceErrorState(inState: InjectionStateData.DeviceError) = Unit
            override fun injectionErrorState(inState: InjectionStateData.InjectionError) = Unit
            override fun injectorIssue(codeName: String, issue: InjectorError, message: String) {
                issues += Triple(codeName, issue, message)
            }
            override fun isConnectedDataReceived(uniqueIdentifier: UniqueElectronicIdentifier) = Unit
        }
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // As a scan result registers the device under its identifier.
        device = LAIDevice(adapter.getRemoteDevice("C0:FF:EE:00:11:22"), UniqueElectronicIdentifier(serial))
        // Keyed by the serial string, which is the value decryptConnectedData looks the device up
        // by.
        receiver.devices[serial] = device
    }

    /** The injector's signed data: 8-byte vector, then the frame encrypted with AES-CTR; status flag bit 4 set. */
    private fun signedData(): ByteArray {
        // 63 bytes, the same frame length that ConnectedStateData parses.
        val frame = ByteArray(63)
        for (i in 8..17) frame[i] = (0x10 + i).toByte()
        frame[20] = 0x10
        frame[62] = 1
        val key = ByteArray(16) { it.toByte() }
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        // The IV is 16 zero bytes, the 8 zero bytes of the vector prefix padded to 16, as in
        // ConnectionManagerTest.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
        // The 8-byte prefix plus the 55 encrypted bytes 8..62 makes 63 bytes again.
        return ByteArray(8) + cipher.doFinal(frame, 8, 55)
    }

    @Test
    fun connectedDataDecryptsAndIsReported() {
        val manager = ConnectionManager(device.device)
        // The manager is keyed by device address, not serial; the receiver maps serial to device
        // to address to find it.
        receiver.injectorService.connectionManagers[device.address] = manager
        // Stands in for the read from the injector; without it the same call fails as in
        // deviceNeverReadIsADecryptError.
        manager.saveSignedData(Data(signedData()))
        receiver.decryptConnectedData(serial, keyHex)
        assertTrue(issues.isEmpty())
        assertEquals(serial, connected.single().first.uniqueElectronicIdentifier.toString())
        // assertSame works because Logbook.Successful is a single object.
        assertSame(UserMessage.Logbook.Successful, connected.single().second)
        assertTrue(device.isConnectedDataReceived())
    }

    @Test
    fun unknownSerialIsAReadError() {
        // No device is registered under this serial, so the lookup fails before any decryption.
        receiver.decryptConnectedData("00000000000000000000", keyHex)
        assertEquals(Triple("00000000000000000000", InjectorError.ReadError, "Device not found"), issues.single())
    }

    @Test
    fun deviceNeverReadIsADecryptError() {
        receiver.decryptConnectedData(serial, keyHex)
        // Unlike the unknown-serial case, this issue is keyed by the device address, because the
        // device was found.
        assertEquals(device.address, issues.single().first)
        assertEquals(InjectorError.DecryptError, issues.single().second)
        assertTrue(connected.isEmpty())
        // A failed decrypt must not mark the device, or the state machine would treat its data as
        // received.
        assertFalse(device.isConnectedDataReceived())
    }
}
