package app.injector.events

import com.priveren.ddcs.lillycloud.models.cspv1.LC3CaiDeviceDetailsResponse
import com.priveren.vc.networking.utils.Failure

/**
 * The cloud's answer to a device details lookup for one injector: the details (with the key that
 * decrypts the injector's data) or the failure.
 */
data class DeviceDetailsResult(
    val serialNumber: String,
    val deviceDetails: LC3CaiDeviceDetailsResponse?,
    val failure: Failure?,
    val isFailure: Boolean,
)
