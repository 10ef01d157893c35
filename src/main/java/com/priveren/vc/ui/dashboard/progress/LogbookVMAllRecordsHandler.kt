/*
 * Routes a full logbook records result to the logbook view model's result handling; calling the
 * handler and calling handleRecords directly do the same thing.
 */
package com.priveren.vc.ui.dashboard.progress

import result.LogbookResult
import logbook.LogbookModel

internal class LogbookVMAllRecordsHandler(internal val vm: LogbookVM) : (LogbookResult<LogbookModel>) -> Unit {
    override fun invoke(it: LogbookResult<LogbookModel>) {
        handleRecords(it)
    }
    fun handleRecords(it: LogbookResult<LogbookModel>) {
        // Full record loads always pass false, unlike older-record loads, which pass the back
        // chevron flag.
        vm.handleResultState(it, false)
    }
}
