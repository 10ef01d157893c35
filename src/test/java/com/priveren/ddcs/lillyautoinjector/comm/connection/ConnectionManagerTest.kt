/*
 * Checks the two failure paths of ConnectionManager.loadSignedData. With nothing saved it throws
 * InjectorReadException. With saved data but a key of the wrong size it throws
 * CryptoServiceException. Setup initializes ContextProvider and FileService first, as the receiver
 * does, before the manager is built.
 */
package com.priveren.ddcs.lillyautoinjector.comm.connection

import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.priveren.ddcs.lillyautoinjector.comm.ContextProvider
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.CryptoServiceException
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.InjectorReadException
import com.priveren.ddcs.lillyautoinjector.comm.utils.FileService
import java.nio.ByteBuffer
import java.time.Instant
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import no.nordicsemi.android.ble.data.Data
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed data read from an injector is kept until its key arrives, then decrypted into the connected frame. */
@RunWith(RobolectricTestRunner::class)
class ConnectionManagerTest {

    /**
     * A 16-byte AES-128 key with no meaning beyond being fixed and of valid length.
     */
    private val key = ByteArray(16) { (it * 7 + 3).toByte() }
    private lateinit var manager: ConnectionManager

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // As LAIReceiver does when it is created.
        ContextProvider.init(context)
        FileService.init(context)
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        manager = ConnectionManager(adapter.getRemoteDevice("C0:FF:EE:00:11:22"))
    }

    /** What the injector sends: an 8-byte vector, then the rest of the frame encrypted with AES-CTR. */
    private fun signedData(timestamp: Instant): ByteArray {
        val frame = ByteArray(63)
        for (i in 0..7) frame[i] = (0x40 + i).toByte()
        for (i in 8..17) frame[i] = (0x10 + i).toByte()
        frame[19] = 6
        ByteBuffer.wrap(frame, 55, 8).putLong(timestamp.toEpochMilli())
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        // The IV is the 8-byte vector padded with zeros to 16, so the vector sent in the clear is
        // all the decryptor needs besides the key.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(frame.copyOf(8).copyOf(16)))
        // Bytes 0..7 go out unencrypted and bytes 8..62 encrypted, 63 bytes in all.
        return frame.copyOf(8) + cipher.doFinal(frame, 8, 55)
    }

    @Test(expected = InjectorReadException::class)
    fun nothingSavedIsAReadError() {
        // Nothing was saved on this fresh manager, so the load fails before the key is used.
        manager.loadSignedData(key)
    }

    @Test(expected = CryptoServiceException::class)
    fun malformedKeyIsRejected() {
        manager.saveSignedData(Data(signedData(Instant.now())))
        // Five bytes is not a valid AES key length (16, 24 or 32), so the cipher setup fails.
        manager.loadSignedData(ByteArray(5))
    }
}
