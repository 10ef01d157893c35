/*
 * Only the second answer depends on state. It asks the feature checker on every call with nothing
 * cached, so it follows a change of program without a new instance.
 */
package syncservice

import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.manager.FeatureAvailabilityChecker

/**
 * Two questions: whether the medication records a signed-in account already has in the cloud must
 * be brought into the empty local store (at sign-in, and the medication requests when none are
 * stored), and whether the periodic medication sync workers run. The cloud keeps every account's
 * records whatever the program's features, so the first is always so; the workers run only while
 * the program has the Medication feature.
 */
class SyncServiceRepositoryImpl(private val featureFlagManager: FeatureAvailabilityChecker) : SyncServiceRepository {

    override fun isSyncRequired(): Boolean = true

    /**
     * Evaluated anew each time rather than stored at construction.
     */
    override fun isMedicationSyncEnabled(): Boolean = featureFlagManager.isFeatureEnabled(ProgramFeature.Medication)
}
