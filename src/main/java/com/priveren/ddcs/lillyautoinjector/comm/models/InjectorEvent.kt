package com.priveren.ddcs.lillyautoinjector.comm.models

/**
 *      Name: Auto-Injector Event Data
 *      Type: (1) = Event timestamp (seconds since power on), high byte
 *            (2) = Event timestamp (seconds since power on), low byte
 *            (3) = Event code
 *                  1: BASECAP Insertion (insertion detected)
 *                  2: Capacitive Touch - Contact made (contact made)
 *                  3: Capacitive Touch - Contact broken (breaking of contact)
 *                  4: Accelerometer Shock
 *      ByteCount: 30
 */
@ExperimentalUnsignedTypes
data class InjectorEvent(private val timestampValue: Int, private val eventCode: EventCode) {

    /**
     * EMPTY doubles as the fallback for unrecognised codes, so an unknown event and code 0 look
     * the same.
     */
    enum class EventCode(val value: Int, val description: String = "") {
        BASECAP_REATTACH(0x01, "Basecap reinsertion"),
        TOUCH_CONTACT_MADE(0x02, "Capacitive Touch - Contact made"),
        TOUCH_CONTACT_BROKEN(0x03, "Capacitive Touch - Contact broken"),
        ACCELEROMETER_SHOCK(0x04, "Accelerometer Shock"),
        EMPTY(0x00, "Unknown Event");

        companion object {
            /**
             * Unmatched values, including negative signed bytes, resolve to EMPTY.
             */
            operator fun invoke(value: Int) = EventCode.values().firstOrNull { it.value == value } ?: EMPTY
        }
    }

    /**
     * Used by the frame parser, which passes the raw code byte.
     */
    constructor(time: Int, eventCode: Int) : this(time, EventCode(eventCode)) {}

}
