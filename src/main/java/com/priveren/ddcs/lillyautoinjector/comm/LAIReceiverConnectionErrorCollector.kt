/*
 * Reports each new connection exception message from the injector service as a DataError through a
 * callback supplied at construction.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class LAIReceiverConnectionErrorCollector(
    private val receiver: LAIReceiver,
    private val scanRecordCallback: InjectorReceiverRecordCallback,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Consecutive identical messages are reported once. Every report uses the fixed first argument
     * "None" and InjectorError.DataError.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a still-running handler when a newer message arrives, so only the
        // latest connection exception is surely reported as a DataError.
        receiver.injectorService.exceptionInConnection.distinctUntilChanged().collectLatest { message ->
            scanRecordCallback.injectorIssue("None", InjectorError.DataError, message)
        }
    }
}
