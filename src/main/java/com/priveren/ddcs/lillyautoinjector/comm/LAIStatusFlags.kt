/*
 * Decodes one device status byte into named boolean flags by reading individual bits, where bit 0
 * is the least significant. Only the low 8 bits of rawFlags reach the flags, but equality, hashing
 * and the hex text in toString all use rawFlags.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.BitSet

class LAIStatusFlags(private val rawFlags: Int) {
    /**
     * The value is narrowed to one byte, and BitSet index i maps to bit i of that byte, so
     * rawFlags 0x90 sets indexes 7 and 4, making isDeviceError and isSuccessfulInjectionComplete
     * true.
     */
    private val bitSet: BitSet =
        BitSet.valueOf(ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN).put(rawFlags.toByte()).array())

    val isDeviceError: Boolean = bitSet.get(7) // bit 7
    private val isInjectionError: Boolean = bitSet.get(6) // bit 6
    private val isBaseCapReattached: Boolean = bitSet.get(5) // bit 5
    val isSuccessfulInjectionComplete: Boolean = bitSet.get(4) // bit 4
    private val isIdleTimeout: Boolean = bitSet.get(3) // bit 3
    private val isInjectionTimeout: Boolean = bitSet.get(2) // bit 2
    val isDeviceRestartedTimeInvalid: Boolean = bitSet.get(1) // bit 1

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is LAIStatusFlags -> false
            else -> rawFlags == other.rawFlags
        }
    }

    override fun hashCode(): Int {
        return rawFlags.hashCode()
    }

    override fun toString(): String {
        // toUByte keeps a negative byte from printing with a minus sign, and padStart keeps two
        // digits, so 0x05 prints as "05".
        return "LAIStatusFlags(rawflags=0x${rawFlags.toUByte().toString(16).padStart(2, '0')}, " +
            "isDeviceError=$isDeviceError, isInjectionError=$isInjectionError, " +
            "isBaseCapReattached=$isBaseCapReattached, isSuccessfulInjectionComplete=$isSuccessfulInjectionComplete, " +
            "isIdleTimeout=$isIdleTimeout, isInjectionTimeout=$isInjectionTimeout, " +
            "isDeviceRestartedTimeInvalid=$isDeviceRestartedTimeInvalid)"
    }
}
