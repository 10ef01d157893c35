/*
 * Pairs ciphertext bytes with their initialization vector; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.priveren.vc.nonsamd.manager

import androidx.annotation.Keep

@Keep
data class CiphertextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
)
