/*
 * Parses advertisement payloads into the InjectionStateData subtype chosen by the state byte. It
 * checks the fields each subtype carries. 0x01 0x2C is the reference time 300. State 0x40 is
 * InjectionComplete, 0x70 DeviceError and 0x50 Connected. An unmapped state byte throws
 * IllegalStateException. Flag bits are traced here: 0x80 is device error, 0x10 successful
 * completion and 0x02 restart with invalid time.
 */
package com.priveren.ddcs.lillyautoinjector.comm.models

import com.priveren.ddcs.lillyautoinjector.comm.LAIInjectorState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Advertisement payloads: 0..9 identifier, 10..11 reference time, 12 state, 13 flags, 14..15 state values. */
class InjectionStateDataTest {

    private val id = ByteArray(10) { (0xA0 + it).toByte() }

    /**
     * Makes a 16-byte payload: the 10-byte identifier, reference 0x012C, then state, flags and two
     * state values.
     */
    private fun payload(state: Int, flags: Int, b14: Int, b15: Int) =
        id + byteArrayOf(0x01, 0x2C, state.toByte(), flags.toByte(), b14.toByte(), b15.toByte())

    @Test
    fun injectionCompleteCarriesStartAndDurationAndFlags() {
        // Flags 0x90 sets bits 7 and 4; byte 14 is a start time of 5 and byte 15 is 0xC8 = 200 for
        // duration.
        val data = InjectionStateData(payload(0x40, 0x90, 0x05, 0xC8), 0x0A2B)
        data as InjectionStateData.InjectionComplete
        assertEquals(0x0A2B, data.manufacturerId)
        assertEquals("A0A1A2A3A4A5A6A7A8A9", data.uniqueElectronicIdentifier.toString())
        assertEquals(300L, data.deviceReferenceTime)
        assertEquals(LAIInjectorState.InjectionComplete, data.injectorState)
        assertTrue(data.injectorState.isConnectable)
        assertEquals(5L, data.injectionStartTime)
        assertEquals(200L, data.injectionDuration)
        assertTrue(data.statusFlags.isDeviceError)
        assertTrue(data.statusFlags.isSuccessfulInjectionComplete)
        assertFalse(data.statusFlags.isDeviceRestartedTimeInvalid)
    }

    @Test
    fun deviceErrorCodesReadUnsigned() {
        // 0xFF must read as 255, not −1, so the codes are taken unsigned.
        val data = InjectionStateData(payload(0x70, 0x02, 0xFF, 0x81), 1) as InjectionStateData.DeviceError
        assertEquals(255, data.errorCode1)
        assertEquals(0x81, data.errorCode2)
        assertTrue(data.statusFlags.isDeviceRestartedTimeInvalid)
        assertFalse(data.statusFlags.isDeviceError)
    }

    @Test
    fun connectedStateNeedsNoStateValues() {
        // Only 14 bytes; Connected reads no state values, so the short payload still parses.
        val short = id + byteArrayOf(0x00, 0x01, 0x50, 0x00)
        val data = InjectionStateData(short, 1)
        assertTrue(data is InjectionStateData.NonAdvertised)
        assertEquals(LAIInjectorState.Connected, data.injectorState)
        // Connected is reported but not connectable, so a scan does not start a new connection
        // from it.
        assertFalse(data.injectorState.isConnectable)
    }

    @Test(expected = IllegalStateException::class)
    fun unknownStateIsRejected() {
        // 0x25 matches no state.
        InjectionStateData(payload(0x25, 0, 0, 0), 1)
    }
}
