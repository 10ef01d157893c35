package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LCDevice
import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.priveren.ddcs.lillycloud.models.PrimaryDeviceCheckResponse
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.devices.LCDeviceService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * An instance of LCDevice will implement both interfaces, subsequently allowing you access to the library's methods.
 * @see LCDevice
 * @see LCBase
 * @param baseImpl the Base Implementation of the library.
 */
class LCDeviceImpl(private val baseImpl: LCBaseImpl) : LCDevice, LCBase by baseImpl {
    /**
     * Registers this device as primary; errors are passed to the retry handler, and true is emitted on completion.
     */
    override fun setPrimaryDevice(): Observable<Boolean> {
        // The service call takes no arguments, so which device is marked primary is decided
        // outside this method. The emitted value is always true, and a failure surfaces as an
        // error after retryFlowableHandler.
        return LCDeviceService.instance.setPrimaryDevice()
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    /**
     * Checks the primary device status; errors are passed to the retry handler.
     */
    override fun checkIfPrimaryDevice(): Observable<PrimaryDeviceCheckResponse> {
        // The PrimaryDeviceCheckResponse is returned without mapping, after the observable retry
        // handler.
        return LCDeviceService.instance.checkIfPrimaryDevice()
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    /**
     * The auth methods forward to baseImpl, matching the delegated LCBase behaviour.
     */
    override fun authorize(): Observable<Boolean> {
        return baseImpl.authorize()
    }

    override fun authorizeLogin(): Observable<LC3JWT> {
        return baseImpl.authorizeLogin()
    }

    override fun refreshOktaTokens(): Observable<Boolean> {
        return baseImpl.refreshOktaTokens()
    }

    override fun getOktaAuthToken(): Single<String> {
        return baseImpl.getOktaAuthToken()
    }
}
