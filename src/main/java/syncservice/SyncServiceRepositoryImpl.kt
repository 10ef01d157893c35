package syncservice

import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.manager.FeatureAvailabilityChecker

/**
 * Medication data is synced only while the program has the Medication feature.
 */
class SyncServiceRepositoryImpl(private val featureFlagManager: FeatureAvailabilityChecker) : SyncServiceRepository {

    override fun isSyncRequired(): Boolean = isMedicationSyncEnabled()

    override fun isMedicationSyncEnabled(): Boolean = featureFlagManager.isFeatureEnabled(ProgramFeature.Medication)
}
