/*
 * Decides in a coroutine whether device connection may go ahead and posts the answer to the view
 * model's deviceConnectionFlag; the scope argument is unused.
 */
package com.priveren.vc.common.base

import kotlinx.coroutines.CoroutineScope

/**
 * Publishes whether device connection should proceed, based on notification permission.
 */
internal class BaseViewModelNotificationPermissionCheck(
    private val isNotificationEnabled: Boolean,
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Notifications already enabled means the device connection flag is set without consulting the
     * app settings repository.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (isNotificationEnabled) {
            viewModel.deviceConnectionFlag.postValue(true)
        } else {
            // A false input defers to the repository's app notification setting, so the posted
            // value can still be true.
            val isAppNotificationEnabled = viewModel.appSettingsRepo.isAppNotificationEnabled()
            viewModel.deviceConnectionFlag.postValue(isAppNotificationEnabled)
        }
    }
}
