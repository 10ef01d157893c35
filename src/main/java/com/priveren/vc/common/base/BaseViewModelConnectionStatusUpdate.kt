/*
 * Reacts in a coroutine to a connectivity change for BaseViewModel and picks one branch in order:
 * being online always wins, then the account repository's CSP flag, then the offline status check.
 * When online it posts the connection status, clears offline preferences and, only if asked,
 * checks the primary device. The scope argument is unused, and the view model carries out every
 * effect.
 */
package com.priveren.vc.common.base

import kotlinx.coroutines.CoroutineScope

/**
 * Updates the connection state; when offline, either raises the dosage alert for an
 * active account or falls back to the offline status check.
 */
internal class BaseViewModelConnectionStatusUpdate(
    private val isNetworkConnected: Boolean,
    private val viewModel: BaseViewModel,
    private val shouldCallPrimaryDeviceCheck: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            isNetworkConnected -> {
                // connectionStatus carries false when online, so observers treat true as the
                // offline signal.
                viewModel.liveDataBus.connectionStatus.postValue(false)
                viewModel.clearOfflinePreferences()
                if (shouldCallPrimaryDeviceCheck) {
                    viewModel.checkIfPrimaryDevice()
                }
            }
            // Reached only when offline; an active account raises the dosage alert instead of
            // running the offline status check.
            viewModel.accountRepository.isCspFlagSet() -> {
                viewModel.dosageAlertFlag.postValue(true)
            }
            else -> {
                viewModel.checkOfflineStatus()
            }
        }
    }
}
