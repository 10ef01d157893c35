package syncservice

import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.manager.FeatureAvailabilityChecker

/**
 * Medication data is synced only for programs whose configuration enables the Medication feature.
 */
class SyncServiceRepositoryImpl(
    private val featureFlagManager: FeatureAvailabilityChecker,
) : SyncServiceRepository {

    override fun isMedicationSyncEnabled(): Boolean =
        featureFlagManager.isProgramFeatureEnabled(ProgramFeature.Medication)

    override fun isSyncRequired(): Boolean = isMedicationSyncEnabled()
}
