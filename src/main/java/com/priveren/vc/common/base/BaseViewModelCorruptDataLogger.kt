/*
 * Logs a corrupt-data event by joining the given type and date into one event name and passing it
 * to the view model's utility provider; both parts are inserted exactly as given.
 */
package com.priveren.vc.common.base

internal class BaseViewModelCorruptDataLogger(
    private val viewModel: BaseViewModel
) : (String, String) -> Unit {

    override fun invoke(corruptedType: String, corruptedDate: String) {
        // Example: type "dose" and date "0101" produce the event name "Corrupt_dose_0101".
        val errorEvent = "Corrupt_${corruptedType}_$corruptedDate"
        viewModel.baseUtilityProvider.logConstructedEvent(errorEvent)
    }
}
