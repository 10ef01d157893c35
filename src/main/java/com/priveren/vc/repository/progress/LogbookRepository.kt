/*
 * Declares how logbook records are loaded, with results delivered through a callback instead of a
 * return value; the default methods only forward to the abstract ones under other names.
 */
package com.priveren.vc.repository.progress

import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.ui.dashboard.progress.LogbookCommonUtils
import result.LogbookResult
import logbook.LogbookModel

interface LogbookRepository {
    suspend fun pullLogbookRecords(logbookResultCallback: (LogbookResult<LogbookModel>) -> Unit)
    fun initialize(logbookCommonUtils: LogbookCommonUtils, baseUtilityProvider: BaseUtilityProvider)
    suspend fun getRecordsFromServer(
        canViewAdditionalRecords: Boolean,
        logbookResultCallback: (LogbookResult<LogbookModel>) -> Unit,
    )

    // The names the logbook view model uses.
    suspend fun fetchAllRecords(logbookResultCallback: (LogbookResult<LogbookModel>) -> Unit) =
        pullLogbookRecords(logbookResultCallback)

    /**
     * Passes both arguments unchanged to initialize, so implementations override initialize and
     * get setUp for free.
     */
    fun setUp(logbookCommonUtils: LogbookCommonUtils, baseUtilityProvider: BaseUtilityProvider) =
        initialize(logbookCommonUtils, baseUtilityProvider)

    /**
     * Forwards the flag and callback unchanged, so its behaviour is entirely that of
     * getRecordsFromServer.
     */
    suspend fun fetchOlderRecords(
        canViewAdditionalRecords: Boolean,
        logbookResultCallback: (LogbookResult<LogbookModel>) -> Unit,
    ) = getRecordsFromServer(canViewAdditionalRecords, logbookResultCallback)
}
