/*
 * Loads the dosage reminders from the medication repository on the injected dispatcher as soon as
 * the view model is created, and publishes the first reminder's title, external URL and image name
 * as one-shot events. The title has its registered mark replaced using the configurator's default
 * product id.
 */
package com.priveren.vc.samd.ui.setupplan.failure

import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.extensions.replaceRegisteredMark
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationConfigurator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent

class PlanSetUpFailureVM(
    private val ioDispatcher: CoroutineDispatcher,
    private val firstTimeConfirmationConfigurator: FirstTimeConfirmationConfigurator
) : BaseViewModel() {

    val titleLiveData = SingleLiveEvent<String>()
    val urlLiveData = SingleLiveEvent<String>()

    val imageNameLiveData = SingleLiveEvent<String>()

    init {
        // Must be set before getArticles, because the coroutine it launches runs on this
        // dispatcher.
        dispatcher = ioDispatcher
        getArticles()
    }

    internal fun getArticles() {
        viewModelScope.launch(dispatcher) {
            val list = medicationRepository.getDosageReminders()
            // A null or empty list posts nothing, so observers get no event at all.
            if (!list.isNullOrEmpty()) {
                titleLiveData.postValue(
                    list.first().title.replaceRegisteredMark(firstTimeConfirmationConfigurator.getDefaultProductId().orEmpty()))
                // A missing URL or image name is posted as an empty string, not null.
                urlLiveData.postValue(list.first().externalURL ?: "")
                imageNameLiveData.postValue(list.first().imageName ?: "")
            }
        }
    }
}
