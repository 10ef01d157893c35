/*
 * Handles a chosen usage blocker: it publishes the blocker type, its service error from
 * LC3UsageBlockerConfigurator and the error icon as one-shot events, then logs the user out.
 * Logout signals observers at once, then wipes the local database on the injected dispatcher and
 * puts back the stored user and app config.
 */
package com.priveren.vc.nonsamd.ui.usageblocker

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import app.data.SingleLiveEvent
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.error.LC3ServiceError
import com.priveren.vc.common.error.LC3UsageBlockerConfigurator
import com.priveren.vc.networking.repository.LC3UsageBlockerType
import com.priveren.vc.nonsamd.repository.user.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class UsageBlockerVM(
    private val usageBlockerConfigurator: LC3UsageBlockerConfigurator,
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    init {
        // Sets the inherited dispatcher first, so the launch in logout runs on the injected one.
        dispatcher = ioDispatcher
    }

    private val usageBlockerTypeData = SingleLiveEvent<LC3UsageBlockerType>()
    private val logoutData = SingleLiveEvent<Void>()
    private val errorData = SingleLiveEvent<LC3ServiceError>().apply {
        setValue(LC3ServiceError("", JsonObject(), JsonObject(), ""))
    }
    private val messageData = SingleLiveEvent<String>()

    fun getMessageData(): SingleLiveEvent<String> = messageData
    fun getUsageBlockerTypeData(): SingleLiveEvent<LC3UsageBlockerType> = usageBlockerTypeData
    fun getLogoutData(): SingleLiveEvent<Void> = logoutData
    fun getErrorData(): SingleLiveEvent<LC3ServiceError> = errorData

    fun logout() {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            // Posted before the database work starts, so observers learn of the logout without
            // waiting for the clear.
            logoutData.postValue(null)

            // The current user and config are kept across clearing all tables
            val oldUser = userRepository.getUser()
            val oldAppConfig = commonDao.getConfig()

            // Both reads happen before this clear so they still find data; a null user or config
            // is simply not restored.
            accountRepository.clearDatabase()
            oldUser?.let { userRepository.saveUser(it) }
            oldAppConfig?.let { commonDao.insertConfigs(it) }
            loading.set(false)
        }
    }

    fun navigateToWelcome() {
        navigationEvent.postValue(Pair(ScreenType.WELCOME, null))
    }

    fun onUsageBlockerSelected(usageBlockerType: LC3UsageBlockerType) {
        usageBlockerTypeData.postValue(usageBlockerType)
        errorData.postValue(usageBlockerConfigurator.getUsageBlocker(usageBlockerType))
        messageData.postValue(usageBlockerConfigurator.getErrorIcon())
        // Called last, so the three events above are posted before the logout event.
        logout()
    }

}
