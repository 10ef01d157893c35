/*
 * Contract for suspending consent storage: save accepted consent types, clear them, and read the
 * stored and currently accepted legal-content versions.
 */
package consent.store

import com.priveren.ddcs.lillycloud.enums.LC3CassieConsentType

interface ConsentStore {
    suspend fun saveConsents(consentTypeEnum: Array<LC3CassieConsentType>,updateVersion:Boolean): Boolean
    suspend fun clearConsents()
    suspend fun getStoredVersion(): Double
    suspend fun isConsentRequired():Boolean
    suspend fun getCurrentlyAcceptedLegalContentVersion(): Double
}
