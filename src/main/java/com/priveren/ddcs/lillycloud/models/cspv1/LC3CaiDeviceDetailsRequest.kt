package com.priveren.ddcs.lillycloud.models.cspv1

/**
 * Request body holding only the device serial number.
 */
data class LC3CaiDeviceDetailsRequest(
    /** The serial number of the CAI device */
    val serialNumber: String
)
