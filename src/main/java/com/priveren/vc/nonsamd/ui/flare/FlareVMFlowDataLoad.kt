/*
 * A suspend function object that loads a flare screen's data through the FlareVM, one call after
 * the other.
 */
package com.priveren.vc.nonsamd.ui.flare

import com.priveren.vc.common.enums.FlowType
import kotlinx.coroutines.CoroutineScope

internal class FlareVMFlowDataLoad(
    private val flowType: FlowType,
    private val viewModel: FlareVM,
    private val flareId: Int?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any flare record fetch always finishes before the date range list loads, since both run in
     * sequence.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // An existing record is only loaded outside the log flow
        if (flowType != FlowType.LOG_FLOW) {
           // flareId is passed on as given, null included.
           viewModel.loadFlareRecord(flowType, flareId)
        }
        // Runs in every flow, the log flow included.
        viewModel.loadFlaresDateRangeList()
    }
}
