package com.priveren.ddcs.lillycloud.services.devices;

import com.priveren.ddcs.lillycloud.models.PrimaryDeviceCheckResponse;

import kg.a_2;
import kg.h_2;

import sk.f_2;
import sk.o_2;

/**
 * Endpoints that set and query whether this device is the primary one.
 */
public interface DeviceService {
	/**
	 * The return type carries no response body, unlike the isPrimary check.
	 */
	@o_2("/devices/primary")
	a_2 setPrimaryDevice();

	@f_2("/devices/isPrimary")
	h_2<PrimaryDeviceCheckResponse> checkIfPrimaryDevice();
}
