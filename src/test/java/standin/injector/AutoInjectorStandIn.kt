/*
 * Stand-in for the auto-injector device, in Robolectric's Bluetooth world (its shadows of the adapter, scanner, device
 * and GATT connection): it advertises its state with the manufacturer data the app's scanner parses, and serves a
 * GATT connection with the injector service (a command to write, the signed data to read) and the device
 * information service (firmware revision). The signed data is the dose record the caller set, framed and encrypted
 * with the device's key (AES-CTR, an 8-byte vector first) as the app's FileService reads it; the key is what the
 * cloud stand-in hands the app for this serial number (registerWith). In test scope: it needs Robolectric's shadows.
 */
package standin.injector

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.gson.JsonObject
import java.nio.ByteBuffer
import java.time.Duration
import java.time.Instant
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random
import org.robolectric.Shadows.shadowOf
import standin.cloud.CloudStandIn

class AutoInjectorStandIn(
    /** The unique electronic identifier: 10 bytes, as 20 hex characters. */
    val serialNumber: String,
    val address: String,
    private val key: ByteArray = Random.nextBytes(16),
    private val firmware: String = "1.0.0"
) {
    /**
     * What the injector recorded: when it was powered on (by its own clock), the minute after power-on that the
     * injection started, how long it took (tenths of a second), its status flags (bit 4: completed, bit 6: injection
     * error, bit 7: device error) and an error code.
     */
    data class DoseRecord(
        val poweredOnAt: Instant,
        val startMinute: Int,
        val durationTenths: Int,
        val statusFlags: Int = 0x10,
        val errorCode: Int = 0
    )

    /** The record the device holds and sends; set by the caller. */
    var record: DoseRecord? = null

    /**
     * Turns the 20 hex characters into 10 bytes, two characters per byte, so "0A" becomes 10. A
     * shorter serial number or a non-hex character throws here, and characters past the twentieth
     * are ignored.
     */
    private fun serial() = ByteArray(10) { serialNumber.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    /** The cloud stand-in hands the app this device's key (as hex) when asked for its details. */
    fun registerWith(cloud: CloudStandIn) {
        cloud.devices[serialNumber] = JsonObject().apply {
            // Each key byte becomes two upper-case hex digits, negative bytes included (a byte of
            // -1 gives FF), so a 16-byte key is 32 characters.
            addProperty("privateKey", key.joinToString("") { "%02X".format(it) })
            addProperty("mmaToken", serialNumber.reversed())
        }
    }

    /** Puts the device in reach: each GATT connection that the app opens to it is served by this device. */
    fun install(context: Context): BluetoothDevice {
        val device = adapter(context).getRemoteDevice(address)
        // The interceptor is set on this address's device, so every GATT connection opened to it,
        // not only the first, gets fresh services from serve.
        shadowOf(device).setGattConnectionInterceptor { gatt -> serve(gatt) }
        return device
    }

    /**
     * Advertises the record's state: to the scans that are running, and to those that start later. While [injecting],
     * the state is the injection under way (its two capacitive touch values), before the record's end state.
     */
    fun advertise(context: Context, injecting: Boolean = false) {
        val record = record ?: throw IllegalStateException("No dose record set")
        // Device error wins over injection error: flags 0xC0 give 0x70, flags 0x40 give 0x60, and
        // a record with neither (the default 0x10) gives 0x40. Injecting overrides all of them.
        val state = when {
            injecting -> 0x30
            record.statusFlags and 0x80 != 0 -> 0x70
            record.statusFlags and 0x40 != 0 -> 0x60
            else -> 0x40
        }
        // The serial number's 10 bytes, 2 of reference time, state, flags and 2 more make the
        // payload always 16 bytes. The last two are the start minute and duration only in the 0x40
        // state, the pair 1, 1 while injecting, and the error code otherwise.
        val payload = serial() + shortBytes(referenceTime(record, Instant.now())) + byteArrayOf(state.toByte(), record.statusFlags.toByte()) +
            if (injecting) byteArrayOf(1, 1)
            else if (state == 0x40) byteArrayOf(record.startMinute.toByte(), record.durationTenths.toByte())
            else shortBytes(record.errorCode)
        // Advertising data: the injector service's 16-bit UUID, then the manufacturer data (company id 0xFFFF).
        val advertisement = byteArrayOf(3, 0x03, 0xC6.toByte(), 0xFD.toByte(), (payload.size + 3).toByte(), 0xFF.toByte(), -1, -1) + payload
        val adapter = adapter(context)
        // ScanRecord.parseFromBytes reads the structures by their length bytes. The manufacturer
        // one's length is payload.size + 3 (the type byte, two company-id bytes and the payload),
        // so 19 for the 16-byte payload.
        val result = ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(advertisement), -50, SystemClock.elapsedRealtimeNanos())
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // addScanResult keeps the result for scans that start later, while the callbacks below
        // reach scans already running; both are needed to reach every scan.
        scanner.addScanResult(result)
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    private fun serve(gatt: BluetoothGatt) {
        val command = BluetoothGattCharacteristic(COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        // Its value is the signed data for the phone time of the last command written.
        val signedData = object : BluetoothGattCharacteristic(SIGNED_DATA, PROPERTY_READ, PERMISSION_READ) {
            // Overriding getValue ties the read value to the last command written, and before any
            // write it is null. Bytes 1 to 8 of the command are read as a big-endian
            // epoch-millisecond time and its first byte is not read. A command shorter than nine
            // bytes makes ByteBuffer.wrap throw.
            @Deprecated("Deprecated in Java")
            override fun getValue(): ByteArray? = command.value?.let { signedData(Instant.ofEpochMilli(ByteBuffer.wrap(it, 1, 8).long)) }
        }
        val injector = BluetoothGattService(INJECTOR_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(command)
            addCharacteristic(signedData)
        }
        val revision = BluetoothGattCharacteristic(FIRMWARE_REVISION, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
        revision.value = firmware.toByteArray()
        val info = BluetoothGattService(DEVICE_INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(revision) }
        // The services are added before the connection change is posted, so they are in place when
        // the app discovers services after connecting.
        shadowOf(gatt).addDiscoverableService(injector)
        shadowOf(gatt).addDiscoverableService(info)
        // The device answers the connection request once the app's connect call has returned.
        Handler(Looper.getMainLooper()).post {
            shadowOf(gatt.device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        }
    }

    /** The connected-state frame for the record, told at the given phone time, encrypted under the device's key. */
    private fun signedData(phoneTime: Instant): ByteArray {
        // With no record set, a read yields an empty array rather than a frame.
        val record = record ?: return ByteArray(0)
        val iv = Random.nextBytes(8)
        // The frame is 55 bytes: serial 10, reference time 2, flags 1, error code 2, start minute
        // 1, duration 1, 30 zero bytes, then the phone time as an 8-byte big-endian long. Every
        // field but the long keeps only its low bits.
        val frame = ByteBuffer.allocate(55)
            .put(serial()).put(shortBytes(referenceTime(record, phoneTime))).put(record.statusFlags.toByte())
            .put(shortBytes(record.errorCode)).put(record.startMinute.toByte()).put(record.durationTenths.toByte())
            .put(ByteArray(30)).putLong(phoneTime.toEpochMilli()).array()
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        // copyOf(16) pads the 8 random bytes with 8 zero bytes to make the full counter block, and
        // CTR with NoPadding keeps the ciphertext at 55 bytes.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv.copyOf(16)))
        // The 8 vector bytes go in front unencrypted, so a read returns 63 bytes.
        return iv + cipher.doFinal(frame)
    }

    /** Time since power-on in units of 10 seconds. */
    private fun referenceTime(record: DoseRecord, at: Instant) = (Duration.between(record.poweredOnAt, at).seconds / 10).toInt()

    /**
     * Big-endian, low 16 bits only: 0x1234 gives 12 34 and 70000 is sent as 4464. A reference time
     * taken 95 seconds after power-on is 9 (95 / 10, rounded down).
     */
    private fun shortBytes(value: Int) = byteArrayOf((value shr 8).toByte(), value.toByte())

    private fun adapter(context: Context) = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    companion object {
        /**
         * The 16-bit value FDC6 sits in the Bluetooth base UUID, and advertise writes the same
         * value as its two bytes reversed (C6, FD), so the two must change together.
         */
        private val INJECTOR_SERVICE = UUID.fromString("0000FDC6-0000-1000-8000-00805F9B34FB")
        private val COMMAND = UUID.fromString("2339F43A-061B-D8AE-7847-695D6D6F602D")
        private val SIGNED_DATA = UUID.fromString("45476552-118B-42B8-0841-71D22D8B9552")
        private val DEVICE_INFO_SERVICE = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB")
        private val FIRMWARE_REVISION = UUID.fromString("00002A26-0000-1000-8000-00805F9B34FB")
    }
}
