package com.priveren.ddcs.lillycloud.services.devices

import com.priveren.ddcs.lillycloud.services.LC3Initializer

/**
 * The LCDeviceService is responsible for providing access to the [DeviceService].
 */
@Suppress("LongParameterList")
@PublishedApi
internal object LCDeviceService : LC3Initializer<DeviceService>()
