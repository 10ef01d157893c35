package com.priveren.vc.nonsamd.ui.splash

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.layouts.AppLocales
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.ui.logbookreport.LogbookReportFileStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import app.support.DeviceSecurityChecker

class SplashVM(
    private val appVersionManager: DeviceSecurityChecker,
    private val logbookReportManager: LogbookReportFileStore,
    ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Runs before the property initializers below, so the dispatcher is set before any other
     * member is created.
     */
    init {
        dispatcher = ioDispatcher
    }

    private val configAvailable = SingleLiveEvent<Boolean>()

    private val languageChanged = SingleLiveEvent<Boolean>()

    /** Set when the app is opened from an auto-injector (CAI) dose-result notification. */
    val isCaiNotificationTapped = MutableLiveData<Boolean>()

    /** Whether the auto-injector logging flow is running; loaded by saveCAIObjects. */
    val isCaiFlowActive = MutableLiveData<Boolean>()

    /**
     * Loads the auto-injector state that the notification routing reads, before the launch
     * navigates away.
     */
    fun saveCAIObjects() {
        viewModelScope.launch(dispatcher) {
            isCaiFlowActive.postValue(caiManager.isCaiFlowActive())
        }
    }

    /**
     * Tells the observer whether the device language differs from the one stored at the last
     * launch (false on the first launch), and stores the current one.
     */
    fun observeLanguageChanged(owner: LifecycleOwner, observer: Observer<Boolean>) {
        languageChanged.observe(owner, observer)
        val currentLanguage = AppLocales.LOCALE.toLanguageTag()
        val storedLanguage = preferenceManager.getString("pref_key_app_language")
        preferenceManager.putString("pref_key_app_language", currentLanguage)
        languageChanged.value = storedLanguage != null && storedLanguage != currentLanguage
    }

    fun clearLogbookReport() {
        logbookReportManager.deleteCachedReports()
    }

    fun getAppVersion() = appVersionManager.getSecurityErrorState()

    fun getConfigAvailable() = configAvailable

    /**
     * Posts from the IO dispatcher, so the value reaches observers through postValue rather than
     * setValue; the observer gets true only when the launched-once flag is set and the repository
     * reports no configuration.
     */
    fun checkConfigAvailable() {
        viewModelScope.launch(Dispatchers.IO) {
            val isAppLaunchedOnce = preferenceManager.getBoolean("is_app_launched_once")
            val isConfigAvailable = configurationRepo.isAvailable()
            // true only for a repeated launch that has no configuration yet
            configAvailable.postValue(isAppLaunchedOnce && !isConfigAvailable)
        }
    }

    /**
     * Writes the preference only when the stored value differs from "13.0.0", so repeated calls
     * leave an already matching value untouched.
     */
    fun ensureAppVersionStored() {
        if (getPreferenceValue("pref_key_app_version") != "13.0.0") {
            putPreference("pref_key_app_version", "13.0.0")
        }
    }
}
