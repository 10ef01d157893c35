/*
 * Routes an older-records logbook result to the logbook view model, tagged with whether the
 * request came from the back chevron; invoke and handleOlderRecords behave the same.
 */
package com.priveren.vc.ui.dashboard.progress

import result.LogbookResult
import logbook.LogbookModel

internal class LogbookVMOlderRecordsHandler(internal val vm: LogbookVM, internal val isFromBackChevron: Boolean) : (LogbookResult<LogbookModel>) -> Unit {
    override fun invoke(it: LogbookResult<LogbookModel>) {
        handleOlderRecords(it)
    }

    fun handleOlderRecords(it: LogbookResult<LogbookModel>) {
        // Forwards the flag captured at creation, so every result for this request is handled with
        // the same chevron state.
        vm.handleResultState(it, isFromBackChevron)
    }
}
