/*
 * Wraps a fixed-length identifier string as a Serializable CharSequence that delegates to it,
 * built from 10 raw bytes via from(), with equality, hashing and printing all based on the string.
 */
package com.priveren.ddcs.lillyautoinjector.comm.models

import com.priveren.ddcs.lillyautoinjector.comm.utils.toHexString
import java.io.Serializable

class UniqueElectronicIdentifier(private val uniqueElectronicIdentifier: String): Serializable, CharSequence by uniqueElectronicIdentifier {
   init {
      // Any length other than 20 throws IllegalArgumentException.
      require(uniqueElectronicIdentifier.isNotEmpty() && uniqueElectronicIdentifier.length == 20) {"Illegal serial number format"}
   }

   companion object {
      fun from(bytes: ByteArray): UniqueElectronicIdentifier {
         // Exactly 10 bytes are required, so the 0..9 slice covers the whole array.
         require(bytes.size == 10)  {"Byte array must be 10 bytes long"}
         return UniqueElectronicIdentifier(bytes.sliceArray(0..9).toHexString())
      }
   }

   /**
    * Compares only the wrapped strings, matching hashCode below.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UniqueElectronicIdentifier) return false
      return uniqueElectronicIdentifier == other.uniqueElectronicIdentifier
   }

   override fun hashCode(): Int = uniqueElectronicIdentifier.hashCode()

   override fun toString(): String = uniqueElectronicIdentifier
}
