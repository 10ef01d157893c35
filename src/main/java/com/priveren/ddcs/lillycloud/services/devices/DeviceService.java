/*
 * Retrofit interface for device calls: a POST with no body marks this device as primary, and a GET
 * asks whether it is.
 */
package com.priveren.ddcs.lillycloud.services.devices;

import com.priveren.ddcs.lillycloud.models.PrimaryDeviceCheckResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface DeviceService {
	@POST("/devices/primary")
	Completable setPrimaryDevice();

	@GET("/devices/isPrimary")
	Observable<PrimaryDeviceCheckResponse> checkIfPrimaryDevice();
}
