/*
 * Posts a scanner service state to the shared live data bus from a coroutine. START is held back
 * unless the CAI flow is active, every other state is passed through, and the scope is unused.
 */
package com.priveren.vc.common.base

import com.priveren.vc.common.enums.ScannerServiceState
import kotlinx.coroutines.CoroutineScope

internal class BaseViewModelScannerStatePost(
    private val scannerService: ScannerServiceState,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (scannerService) {
            // Starting is only published when the CAI flow is active
            ScannerServiceState.START -> if (viewModel.caiManager.isCaiFlowActive()) {
                viewModel.liveDataBus.scannerServiceState.postValue(scannerService)
            }
            else -> {
                viewModel.liveDataBus.scannerServiceState.postValue(scannerService)
            }
        }
    }
}
