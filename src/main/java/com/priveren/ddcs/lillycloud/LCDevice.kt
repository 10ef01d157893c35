package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.PrimaryDeviceCheckResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Primary-device registration applies to this device only, so both calls take no arguments.
 */
interface LCDevice : LCBase {
    /**
     * The setPrimaryDevice method registers this device as the primary device with LC3.
     */
    fun setPrimaryDevice(): Observable<Boolean>
    /**
     * Emits a PrimaryDeviceCheckResponse with the result of the check.
     */
    fun checkIfPrimaryDevice(): Observable<PrimaryDeviceCheckResponse>
}
