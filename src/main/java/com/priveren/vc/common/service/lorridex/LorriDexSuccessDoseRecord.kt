/*
 * A function object, run in a coroutine scope, that builds a SUCCESS_STATE event from connected
 * state data and an optional user message. The service inserts a dosage from that event and then
 * updates the scan result from the same data. The serial number, status flags and
 * injection-complete timestamp are copied from the data unchanged.
 */
package com.priveren.vc.common.service.lorridex

import com.priveren.ddcs.lillyautoinjector.comm.UserMessage
import com.priveren.ddcs.lillyautoinjector.comm.models.ConnectedStateData
import com.priveren.vc.common.enums.LorriDexState
import app.injector.events.LorriDexEvent
import kotlinx.coroutines.CoroutineScope
import app.layouts.UserMessage2

/**
 * Records a successful dose from the connected state data, then updates the scan result.
 */
internal class LorriDexSuccessDoseRecord(
    private val service: LorriDexForegroundService,
    private val data: ConnectedStateData,
    private val message: UserMessage?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null message still gives a message object whose title and body are both null; the
        // timestamp comes from injection completion.
        val event = LorriDexEvent(
            serialNumber = data.uniqueElectronicIdentifier.toString(),
            lorriDexState = LorriDexState.SUCCESS_STATE,
            userMessage = UserMessage2(title = message?.title, body = message?.body),
            statusFlags = data.statusFlags,
            injectionDataTimestamp = data.injectionCompleteTimestamp
        )
        // The dosage is inserted before the scan result is updated, so anything reacting to the
        // scan result can already see the dose.
        service.insertDosage(event)
        // If insertDosage throws, this update is skipped.
        service.updateOnScanResult(data)
    }
}
