/*
 * Parses a decrypted 63-byte frame into ConnectedStateData and derives wall-clock times from it.
 * The times count from power-on. The frame's timestamp at reference value 6 gives a power-on one
 * minute earlier. Injection start is 2 minutes after power-on. Completion is 50 × 100 ms = 5 s
 * after start. An invalid reference time or the restart flag sets dateErrorFlag and leaves the
 * times null.
 */
package com.priveren.ddcs.lillyautoinjector.comm.models

import java.nio.ByteBuffer
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The decrypted 63-byte frame and the wall-clock times derived from it. */
class ConnectedStateDataTest {

    /**
     * The clock time stored in bytes 55..62; every expected time is an offset from it.
     */
    private val timestamp = Instant.parse("2026-03-01T12:01:00Z")

    /**
     * Bytes 8..17 hold the identifier, 18..19 the reference time, 20 the status flags, 23 the
     * start, 24 the duration and 25..27 the first event.
     */
    private fun frame(refHigh: Int, refLow: Int, flags: Int): ByteArray {
        val b = ByteArray(63)
        for (i in 8..17) b[i] = (0x10 + i).toByte()
        b[18] = refHigh.toByte(); b[19] = refLow.toByte()
        b[20] = flags.toByte()
        b[23] = 2 // start: minutes after power-on
        b[24] = 50 // duration: 100 ms units
        b[25] = 0x01; b[26] = 0x2C; b[27] = 0x05 // one event, the other nine slots empty
        ByteBuffer.wrap(b, 55, 8).putLong(timestamp.toEpochMilli())
        return b
    }

    @Test
    fun timesCountFromPowerOn() {
        // Reference 0x0006 with flags 0x10 gives valid times and a successful injection.
        val data = ConnectedStateData(frame(0x00, 0x06, 0x10))
        assertEquals("18191A1B1C1D1E1F2021", data.uniqueElectronicIdentifier.toString())
        assertTrue(data.statusFlags.isSuccessfulInjectionComplete)
        assertFalse(data.dateErrorFlag)
        assertEquals(Instant.parse("2026-03-01T12:00:00Z"), data.powerOnTimestamp)
        assertEquals(Instant.parse("2026-03-01T12:02:00Z"), data.injectionStartedTimestamp)
        assertEquals(Instant.parse("2026-03-01T12:02:05Z"), data.injectionCompleteTimestamp)
    }

    @Test
    fun invalidReferenceTimeLeavesNoTimes() {
        // Reference 0xFFFF is taken as invalid, so no times are derived even though the flags are
        // fine.
        val data = ConnectedStateData(frame(0xFF, 0xFF, 0x10))
        assertTrue(data.dateErrorFlag)
        assertNull(data.powerOnTimestamp)
        assertNull(data.injectionCompleteTimestamp)
    }

    @Test
    fun restartFlagMarksTimesInvalid() {
        // Flag 0x02 marks times invalid even with a valid reference of 6.
        val data = ConnectedStateData(frame(0x00, 0x06, 0x02))
        assertTrue(data.dateErrorFlag)
        assertNull(data.injectionStartedTimestamp)
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun shortFrameIsRejected() {
        // 40 bytes stops short of the fields read up to byte 62, so parsing throws.
        ConnectedStateData(ByteArray(40))
    }
}
