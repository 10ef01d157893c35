/*
 * Decides whether the CAI flow is active by combining a feature flag, whether the last dose log
 * type is AUTO_INJECTOR, and Bluetooth permission and adapter state.
 */
package com.priveren.vc.common.manager

import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.enums.ProgramFeature
import app.medication.DosageRepository

/**
 * Manager for the CAI feature
 */
class CAIManager(
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val permissionManager: BluetoothPermissionHelper,
    private val medicationRepository: DosageRepository
) {
    private suspend fun isDosageLogLorriDex(): Boolean {
        return medicationRepository.getLastDoseLogType() == LC3DosageLogType.AUTO_INJECTOR
    }

    suspend fun isLorriDexEnabled(): Boolean {
        // The repository lookup only runs when the LorriDex flag is on.
        return if (featureFlagManager.isFeatureEnabled(ProgramFeature.LorriDex)) {
            isDosageLogLorriDex()
        } else {
            false
        }
    }

    suspend fun isCaiFlowActive(): Boolean {
        // Evaluated left to right, so Bluetooth is only queried once LorriDex passes.
        return isLorriDexEnabled() &&
                permissionManager.hasPermissions() &&
                permissionManager.isBluetoothEnabled()
    }
}
