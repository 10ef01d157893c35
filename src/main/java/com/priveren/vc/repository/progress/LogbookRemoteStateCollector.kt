/*
 * Collects the signals of the combined logbook flow. For each one, it resolves the repository's
 * remote response state from the shared logbook model and passes that state to handleResponseState
 * together with the result callback. The canViewAdditionalRecords flag is fixed at construction
 * and passed to both calls.
 */
package com.priveren.vc.repository.progress

import result.LogbookResult
import kotlinx.coroutines.flow.FlowCollector
import logbook.LogbookModel

/**
 * Runs on each combined emission and reports the resolved state through the callback.
 */
internal class LogbookRemoteStateCollector(
    private val repository: LogbookRepositoryImpl,
    private val canViewAdditionalRecords: Boolean,
    private val logbookResultCallback: (LogbookResult<LogbookModel>) -> Unit,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Fetched dates are restored before the state is resolved, so resolution sees them.
        repository.logbookCommonUtils.restoreLastFetchedDates()
        // This local is used only to resolve the response state.
        val logbookModel = repository.logbookModel
        val responseState =
            repository.getRemoteResponseState(logbookModel = logbookModel, isViewAdditionalRecords = canViewAdditionalRecords)
        // The model is read again here rather than reusing the earlier local, so a reassignment
        // during resolution is picked up.
        repository.handleResponseState(
            state = responseState,
            logbookModel = repository.logbookModel,
            isViewAdditionalRecords = canViewAdditionalRecords,
            logbookResultCallback = logbookResultCallback,
        )
    }
}
