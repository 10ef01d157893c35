/*
 * Loads the received error doses from the medication repository and posts them to the view model's
 * errorDosesList, either at once or only after a dialog shown through showDialog is acted on; the
 * scope argument is unused.
 */
package com.priveren.vc.common.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BaseViewModelErrorDosesLoad(
    private val isPopUpRequiredForRemainingDoses: Boolean,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isPopUpRequiredForRemainingDoses) {
            // The error doses are loaded only once the dialog has been acted on
            viewModel.showDialog({
                // Launched separately because the dialog callback runs outside this suspend call;
                // it uses the view model's dispatcher.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    // This coroutine belongs to viewModelScope, so it is cancelled if the view
                    // model is cleared before the repository read finishes.
                    viewModel.errorDosesList.postValue(viewModel.medicationRepository.getErrorDosesReceived())
                }
            }, showProgress = false)
        } else {
            // Without the pop-up the error doses are loaded and posted immediately.
            viewModel.errorDosesList.postValue(viewModel.medicationRepository.getErrorDosesReceived())
        }
    }
}
