/*
 * Runs the configuration sync and routes its Either result. A Left goes to the view model's
 * handleFailure; any other result clears the blocking error and then checks permissions if CAI is
 * enabled.
 */
package com.priveren.vc.common.base

internal class BaseViewModelPrimaryDeviceSync(
    private val viewModel: BaseViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val responseValue = viewModel.configurationRepo.sync()
        // A Left result is a sync failure; blocking errors are cleared and permissions checked
        // only on success.
        if (responseValue.isLeft) {
            viewModel.handleFailure(responseValue.left())
        } else {
            viewModel.clearBlockingError()
            viewModel.checkPermissionsIfCAIEnabled()
        }
        // Posted on both success and failure so loading always finishes after the sync attempt.
        viewModel.loadingStatus.postValue(true)
    }
}
