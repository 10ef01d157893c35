/*
 * Implements the repository on top of a local DAO and a cloud client. onScanResult forwards each
 * scan event to the events stream and stores non-success states. getCAIDeviceDetails later walks
 * every stored record, asks the cloud about each serial number, and posts one DeviceDetailsResult
 * per handled reply. Replies go to the errors stream while the app is in the background and to
 * results while it is in the foreground, so observers must watch both streams.
 */
package com.priveren.vc.samd.repository.lorridex

import app.data.SingleLiveEvent
import app.dao.LorriDexDao
import app.injector.events.LorriDexEvent
import app.injector.events.DeviceDetailsResult
import app.lc3.LillyCloudRepository
import logging.Logger2
import app.repository.LorriDexRepository
import com.priveren.ddcs.lillycloud.models.LC3Error
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CaiDeviceDetailsRequest
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CaiDeviceDetailsResponse
import com.priveren.vc.common.db.entity.LorriDexData
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.extensions.isAppInForeground
import com.priveren.vc.networking.repository.LC3ErrorCode
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import kotlinx.coroutines.runBlocking

/**
 * Keeps no state besides the three streams below; persistence goes through lorriDexDao and network
 * calls through lC3Repository.
 */
class LorriDexRepoImpl(
    private val lorriDexDao: LorriDexDao,
    private val lC3Repository: LillyCloudRepository,
): LorriDexRepository {

    /**
     * Each getter returns the private channel declared further down, so callers receive the same
     * instances this class emits on.
     */
    override val events: SingleLiveEvent<LorriDexEvent>
        get() {
            return eventChannel
        }

    override val errors: SingleLiveEvent<DeviceDetailsResult>
        get() {
            return errorChannel
        }

    override val results: SingleLiveEvent<DeviceDetailsResult>
        get() {
            return resultChannel
        }

    override val isEnabled: Boolean
        get() {
            return true
        }

    private val eventChannel = SingleLiveEvent<LorriDexEvent>()
    private val resultChannel = SingleLiveEvent<DeviceDetailsResult>()
    private val errorChannel = SingleLiveEvent<DeviceDetailsResult>()

    override fun onScanResult(lorriDexEvent: LorriDexEvent) {
        Logger2.info("CAI-LOG: onScanResult: ${lorriDexEvent.lorriDexState.type} | serialNumber: ${lorriDexEvent.serialNumber} | userMessageTitle: ${lorriDexEvent.userMessage?.title} | userMessageBody: ${lorriDexEvent.userMessage?.body}")

        // Only the serial number and the state's type code are kept; the user message is dropped.
        val lorriDexData = LorriDexData(lorriDexEvent.serialNumber, lorriDexEvent.lorriDexState.type)
        eventChannel.value = lorriDexEvent

        // Success-state events are announced but not stored; every other state is written, and the
        // caller blocks until the insert finishes.
        if(lorriDexEvent.lorriDexState != LorriDexState.SUCCESS_STATE)
            saveLorriDexData(lorriDexData)
    }

    override suspend fun getCAIDeviceDetails(): Either<Failure, Boolean> {

        val autoInjectors = lorriDexDao.getAllAutoInjectors()

        autoInjectors.forEach { lorriDexData ->

            val lc3LorriDexData = LorriDexData(lorriDexData.serialNumber)

            val reqLc3CaiDeviceDetailsRequest = toDeviceDetailsRequest(lc3LorriDexData)
            val lC3CaiDeviceDetailsResponseOrError = lC3Repository.retrieveCaiDeviceDetails(reqLc3CaiDeviceDetailsRequest)



            // There are three outcomes: a server error, a success, or any other failure. A server
            // error whose status is not the bad-request code posts nothing and keeps the record.
            if (lC3CaiDeviceDetailsResponseOrError.isLeft && (lC3CaiDeviceDetailsResponseOrError.left() is Failure.Lc3ServerError)) {
                val lc3ErrorCode = (((lC3CaiDeviceDetailsResponseOrError as Either.Left<Failure>).a as Failure.Lc3ServerError).lc3Error)?.statusCode
                Logger2.error("CAI-LOG: getCAIDeviceDetails: error ${lC3CaiDeviceDetailsResponseOrError.left()} | serialNumber: ${lorriDexData.serialNumber}")
                // A bad-request reply removes the stored record before reporting it, so the next
                // sync no longer asks about that serial number.
                if (lc3ErrorCode != null  && lc3ErrorCode == LC3ErrorCode.BAD_REQUEST.code) {
                    deleteLorriDexData(lorriDexData.serialNumber)
                    // send device details result
                    if(!isAppInForeground()) {
                        val deviceDetailsResult = toDeviceDetailsResult(null, lorriDexData, lC3CaiDeviceDetailsResponseOrError.left() as Failure?, lC3CaiDeviceDetailsResponseOrError.isLeft)
                        errorChannel.postValue(deviceDetailsResult)
                    } else {
                        val deviceDetailsResult = toDeviceDetailsResult(null, lorriDexData, lC3CaiDeviceDetailsResponseOrError.left() as Failure?, lC3CaiDeviceDetailsResponseOrError.isLeft)
                        resultChannel.postValue(deviceDetailsResult)
                    }
                }
            } else if(lC3CaiDeviceDetailsResponseOrError.isRight){
                // isFailure is false here because the Right branch was taken; the response is
                // attached and failure stays null.
                val deviceDetailsResult = toDeviceDetailsResult(lC3CaiDeviceDetailsResponseOrError.right() as LC3CaiDeviceDetailsResponse?, lorriDexData, null, !lC3CaiDeviceDetailsResponseOrError.isRight)
                // Background runs route even a successful reply to the error stream.
                if(!isAppInForeground()) {
                    errorChannel.postValue(deviceDetailsResult)
                } else {
                    resultChannel.postValue(deviceDetailsResult)
                }
            }else{
                //send on Error
                if(!isAppInForeground()) {
                    // Other failures are reported with a null response, but the record stays
                    // stored, so the next call asks for it again.
                    val deviceDetailsResult = toDeviceDetailsResult(null, lorriDexData, lC3CaiDeviceDetailsResponseOrError.left() as Failure?, lC3CaiDeviceDetailsResponseOrError.isLeft)
                    errorChannel.postValue(deviceDetailsResult)
                } else {
                    val deviceDetailsResult = toDeviceDetailsResult(null, lorriDexData, lC3CaiDeviceDetailsResponseOrError.left() as Failure?, lC3CaiDeviceDetailsResponseOrError.isLeft)
                    resultChannel.postValue(deviceDetailsResult)
                }
            }
        }

        // The return value is true whatever each device's reply was; outcomes reach callers only
        // through the streams.
        return Either.Right(true)
    }


    override fun saveLorriDexData(lorriDexData: LorriDexData) {
        // runBlocking runs the DAO insert to completion before this non-suspending method returns,
        // blocking the calling thread meanwhile.
        runBlocking {
            lorriDexDao.insertLorriDex(lorriDexData)
        }
    }

    override suspend fun loadLorriDexData(serialNumber: String): LorriDexData? {
            return lorriDexDao.getLorriDex(serialNumber)
    }

    override suspend fun deleteLorriDexData(serialNumber: String) {
        lorriDexDao.deleteLorriDex(serialNumber)
    }


    /**
     * Returns true when at least one stored record has the connected-data-received type. For
     * example, one such record alongside a failure-state record gives true, and an empty table
     * gives false.
     */
    override suspend fun shouldSyncAndCheckCAIFlow(): Boolean {
        val autoInjectors = lorriDexDao.getAllAutoInjectors()

        return autoInjectors
            .filter { lorriDexData -> lorriDexData.injectorState == LorriDexState.IS_CONNECTED_DATA_RECEIVED_STATE.type }
            .isNotEmpty()
    }

    private fun toDeviceDetailsRequest(lorriDexData: LorriDexData): LC3CaiDeviceDetailsRequest {
        return LC3CaiDeviceDetailsRequest(serialNumber = lorriDexData.serialNumber)
    }

    private fun toDeviceDetailsResult(lc3CaiDeviceDetailsResponse: LC3CaiDeviceDetailsResponse?, lorriDexData: LorriDexData, failure: Failure?, isFailure: Boolean): DeviceDetailsResult {
        return DeviceDetailsResult(lorriDexData.serialNumber, lc3CaiDeviceDetailsResponse, failure, isFailure)
    }
}
