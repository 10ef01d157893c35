/*
 * Feeds the first-time confirmation screen. Title and description come from the configurator when
 * the view model is built. loadFirstTimeSetting reads the stored first-time answer on the IO
 * dispatcher, keeps it as originalSelection and posts it to firstTimeSetting. onFirstTimeChanged
 * relies on that load having finished.
 */
package com.priveren.vc.samd.ui.setupplan.firsttime

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirstTimeConfirmationVM(
    private val configurator: FirstTimeConfirmationConfigurator,
    private val appSettingsRepository: AppSettingsRepository
) :
    BaseViewModel() {
    val title = SingleLiveEvent<String?>()
    val description = SingleLiveEvent<String?>()
    val firstTimeFlag = SingleLiveEvent<Boolean?>()
    private var originalSelection: ObservableBoolean? = null
    /**
     * Exposed read-only; loadFirstTimeSetting casts it back to MutableLiveData to post.
     */
    val firstTimeSetting: LiveData<Boolean> = MutableLiveData()

    init {
        title.setValue(configurator.getConfirmationText()?.title)
        description.setValue(configurator.getConfirmationText()?.description)
        firstTimeFlag.setValue(false)
    }

    fun onFirstTimeChanged(isFirstTime: Boolean) {
        // Does nothing while originalSelection is null, before the load or when no answer is
        // stored. With a stored true, a call with false removes the date and a call with true
        // keeps it.
        originalSelection?.let {
            // A changed answer drops the stored dosage start date.
            if (isFirstTime != it.get()) {
                preferenceManager.remove("dosageStartDate")
            }
        }
    }

    fun loadFirstTimeSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            // getAppSettings is read twice, so the kept and posted values come from separate
            // reads. A null firstTime is still posted but leaves originalSelection unset.
            appSettingsRepository.getAppSettings()?.firstTime?.let {
                originalSelection = ObservableBoolean(it)
            }
            (firstTimeSetting as MutableLiveData<Boolean>).postValue(
                appSettingsRepository.getAppSettings()?.firstTime
            )
        }
    }
}
