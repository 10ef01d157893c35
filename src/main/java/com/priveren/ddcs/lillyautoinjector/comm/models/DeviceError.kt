package com.priveren.ddcs.lillyautoinjector.comm.models

/**
 * Maps the two-byte injectionErrorCode read from ConnectedStateData. Declaration order does not
 * matter, because lookup compares errorCode values.
 */
enum class DeviceError(val errorCode: Int) {

    /**
     * Ledit Comm has completed without error.
     */
    Success(0x00),

    /**
     * Cap touch fails communications during power-on self-test (PST). This code is set if either cap touch fails at first byte, or entire transaction fails during PST
     */
    CapTouchFail(0x01),

    /**
     * See LEDT_ERROR_CAPTOUCH_FAIL for more details. Caused by accelerometer
     */
    AccelerometerFail(0x02),

    /**
     * Serial number work flow errors
     */
    SerialUnprogrammed(0x05),
    /**
     * Serial, key and token errors each use three consecutive codes: unprogrammed, corrupt, then
     * unknown.
     */
    SerialCorrupted(0x06),
    SerialUnknownError(0x07),

    /**
     * Key work flow errors
     */
    KeyUnprogrammed(0x08),
    KeyCorrupt(0x09),
    KeyUnknownError(0x0A),

    /**
     * Token/challenge response work flow errors
     */
    TokenUnprogrammed(0x0B),
    TokenCorrupt(0x0C),
    TokenUnknownError(0x0D),

    /**
     * Cap touch unexpectedly re-attached after transitioning to injection-wait state.
     */
    BasecapReattached(0x65),

    /**
     * There were no cap touch events for specified duration in PST.
     */
    StartTimeout(0x66),

    /**
     * Not enough cap touch events within the last 60 seconds of injection.
     */
    DurationTimeout(0x67),

    /**
     * During an injection, the FIFO memory exceeded its capacity and wrote over data.
     */
    MemoryFault(0xC9),

    /**
     * Both cap touch and accelerometer fails during power-on self- test (PST).
     */
    PowerOnAccelAndCapTouchFail(0x03),

    /**
     * Device was reset by MCLR or VDD low, causing a 0xFFFF timestamp.  Device timer will be restarted with zero and this code set.
     */
    DeviceRestarted(0x0E),

    /**
     * The cap was detached for less than a full minute before injection started.
     */
    InjectionTooShort(0x68),

    /**
     * Occurs when the FIFO overflows.
     */
    FIFOOverflowed(0xCA),

    /**
     * Device timer failed to start after Pstlep power on self test or will has been reset during injection
     */
    DeviceTimerFailure(0xCB),

    /**
     * In response to "Fetch Injection Summary" command, CRC E indicates CRC F with "Length" Error Bit.
     */
    InjectionSummaryBadCRC(0xCC),

    /**
     * The accelerometer has gone into saturation and may have erased the speed summary data prior to storing it in FLASH.
     */
    AccelSaturated(0xCD),

    /**
     * EEPROM read of EEPROM events log failed (related to LEDT_ERROR_EEPROM_FAIL)
     */
    EventLogBadCRC(0xCE),

    /**
     * Device configuration word, calibration or device specific information is invalid.
     */
    OTPCorrupt(0xCF),

    /**
     * The auto injector is in a ledit comm error state with no previous error
     */
    UnknownError(0xFF);

    /**
     * Any code that is not listed falls back to UnknownError rather than throwing. That includes
     * 0x04, which no entry uses.
     */
    companion object {
        /**
         * values() allocates a new array on each call.
         */
        operator fun invoke(errorCode: Int) = values().firstOrNull { it.errorCode == errorCode } ?: UnknownError
    }
}
