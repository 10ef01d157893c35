package com.priveren.ddcs.lillyautoinjector.comm.models

import com.priveren.ddcs.lillyautoinjector.comm.LAIStatusFlags
import com.priveren.ddcs.lillyautoinjector.comm.utils.allocateArray
import com.priveren.ddcs.lillyautoinjector.comm.utils.toInt
import com.priveren.ddcs.lillyautoinjector.comm.utils.toLong
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Decoded from a 63-byte frame with fixed offsets. The device times are relative to power-on, so
 * wall-clock values are derived from timestamp.
 */
data class ConnectedStateData(
   private val initializationVector: Long,
   val uniqueElectronicIdentifier: UniqueElectronicIdentifier,
   private val deviceReferenceTime: Long, //Time since device power on, in units of 10 seconds (0xFFFF if invalid)
   val statusFlags: LAIStatusFlags, //See LAIStatusFlags for description
   private val injectionErrorCode: Int, //See DeviceError for description
   private val injectionStartTime: Long, //Time in minutes since device power on
   private val injectionDurationTime: Long, //Duration of the injection, in units of 100 milliseconds
   private val events: List<InjectorEvent>,
   private val timestamp: Instant
) {
   /**
    * This is a calculated value represent the timestamp of when the injector was powered on
    */
   val powerOnTimestamp: Instant?
      get() {
         // With no valid reference time, the start and completion timestamps chain through this
         // value and are also null.
         if(dateErrorFlag) {
            return null
         }
         // This counts back from the frame's timestamp. For example, deviceReferenceTime 6 (60 s)
         // at 12:01:00 gives a power-on time of 12:00:00.
         return  timestamp.plusSeconds(-(deviceReferenceTime  * 10))
      }


   /**
    * This is a calculated value represent the timestamp of when the injection was started
    */
   val injectionStartedTimestamp: Instant?
      get() = powerOnTimestamp?.plus(injectionStartTime, ChronoUnit.MINUTES)

   /**
    * This is a calculated value represent the timestamp of when the injection was completed
    */
   val injectionCompleteTimestamp: Instant?
      get() = injectionStartedTimestamp?.plusMillis(injectionDurationTime * 100)

   /**
    * 0xFFFF is the invalid marker for the two-byte reference time, so it must be tested before it
    * is ever used as a count.
    */
   val dateErrorFlag: Boolean
      get() = (deviceReferenceTime == 0xFFFFL) || statusFlags.isDeviceRestartedTimeInvalid

   companion object {
      // Reads bytes 0 to 62, so a shorter array throws an IndexOutOfBoundsException. Bytes beyond
      // 62 are ignored.
      operator fun invoke(bytes: ByteArray): ConnectedStateData {
         val initializationVector = bytes.sliceArray(0..7).toLong()
         // Bytes 8 to 17 are exactly the 10 bytes that UniqueElectronicIdentifier.from requires.
         val uniqueElectronicIdentifier = UniqueElectronicIdentifier.from(bytes.sliceArray(8..17))
         val deviceReferenceTime = bytes.sliceArray(18..19).allocateArray().toLong()
         //Byte 20 has its own Byte (LAIStatusFlags)
         val statusFlags = LAIStatusFlags(bytes[20].allocateArray().toInt())
         val injectionErrorCode = bytes.sliceArray(21..22).allocateArray().toInt()
         // A single byte limits the start time to 255 minutes after power on.
         val injectionStartTime = bytes[23].allocateArray().toLong()
         // A single byte in 100 ms units limits the duration to 25.5 s.
         val injectionDurationTime = bytes[24].allocateArray().toLong()

         //Each event is 3 bytes: timestamp high byte, timestamp low byte, event code
         val events: MutableList<InjectorEvent> = mutableListOf()
         // Thirty bytes hold ten 3-byte events, so index + 2 always stays inside the buffer.
         val buffer = ByteBuffer.wrap(bytes.sliceArray(25..54)).order(ByteOrder.BIG_ENDIAN)
         var index = 0
         while(index < buffer.limit()) {
            // The two time bytes are read unsigned, so 0x01 0x2C gives 300 seconds. The code byte
            // is read signed, so values of 0x80 and above become negative and map to EMPTY.
            val (time, code) = Pair((buffer[index].toUByte().toString().toInt() shl 8) or buffer[index + 1].toUByte().toString().toInt(), buffer[index + 2].toInt())
            index += 3
            // A zero timestamp marks an unused slot, so those slots are skipped and the list may
            // be empty.
            if(time != 0) {
               events.add(InjectorEvent(time, code))
            }
         }

         // Bytes 55 to 62 hold epoch milliseconds, which set the base for every derived timestamp.
         val timestamp = Instant.ofEpochMilli(bytes.sliceArray(55..62).toLong())
         return ConnectedStateData(
            initializationVector,
            uniqueElectronicIdentifier,
            deviceReferenceTime,
            statusFlags,
            injectionErrorCode,
            injectionStartTime,
            injectionDurationTime,
            events,
            timestamp
         )
      }
   }

   /**
    * The error code is shown by its DeviceError name, and codes that are not listed appear as
    * UnknownError.
    */
   override fun toString(): String {
      return "ConnectedStateData(" +
         "serialNumber='$uniqueElectronicIdentifier', " +
         "deviceReferenceTime=$deviceReferenceTime, " +
         "statusFlags=$statusFlags, " +
         "injectionErrorCode=${DeviceError(injectionErrorCode)}, " +
         "injectionStartTime=$injectionStartTime, " +
         "injectionDurationTime=$injectionDurationTime, " +
         "events=$events, timestamp=$timestamp, " +
         "powerOnTimestamp=$powerOnTimestamp, " +
         "injectionStartedTimestamp=$injectionStartedTimestamp, "+
         "injectionCompleteTimestamp=$injectionCompleteTimestamp)"
   }
}
