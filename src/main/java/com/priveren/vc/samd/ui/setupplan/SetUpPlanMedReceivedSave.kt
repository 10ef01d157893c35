/*
 * Writes one boolean app setting through the set-up plan view model's settings repository. The
 * result of the update is not read, so success or failure is not reported from here.
 */
package com.priveren.vc.samd.ui.setupplan

import com.priveren.vc.common.enums.AppSettingsKey
import kotlinx.coroutines.CoroutineScope

// Stores whether the medication was received in the app settings
internal class SetUpPlanMedReceivedSave(
    private val vm: SetUpPlanVM,
    private val received: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The map holds only MED_RECEIVED, so other app settings are passed through untouched by
        // this call.
        vm.appSettingsRepository.updateAppSettingsFromMap(hashMapOf<AppSettingsKey, Any>(AppSettingsKey.MED_RECEIVED to received))
    }
}
