/*
 * Fills the topical view model with its starting data in a fixed order.
 */
package com.priveren.vc.samd.ui.topical

import com.priveren.vc.common.enums.FlowType
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body started when the topical flow is initialised: in the edit flow the existing
 * record is loaded first, then the date range list is loaded in every case.
 */
internal class TopicalVMFlowDataLoad(
    private val topicalFlowType: FlowType,
    private val vm: TopicalVM,
    private val topicalId: Long?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the edit flow has an existing record to load; the record load is awaited before the
        // date range list is loaded.
        if (topicalFlowType == FlowType.EDIT_FLOW) {
            // topicalId is passed exactly as given, including null.
            vm.loadExistingRecord(topicalId)
        }
        // Runs in every flow, not only the edit flow.
        vm.loadDateRangeList()
    }
}
