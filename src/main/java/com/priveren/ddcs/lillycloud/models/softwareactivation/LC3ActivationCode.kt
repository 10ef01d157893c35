package com.priveren.ddcs.lillycloud.models.softwareactivation

/**
 * Data class representing the activation code for the software.
 */
data class LC3ActivationCode(
    val activationCode: String,
)
