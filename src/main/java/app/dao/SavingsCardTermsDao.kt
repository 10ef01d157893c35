/*
 * Suspend read and write of SavingsCardTerms, with reads selected by product id and an effective
 * Instant.
 */
package app.dao

import app.content.SavingsCardTerms
import java.time.Instant

interface SavingsCardTermsDao {
    suspend fun getSavingsCardTerms(productId: String, effectiveDateTime: Instant): SavingsCardTerms?
    suspend fun insertSavingsCardTerms(savingsCardTerms: SavingsCardTerms)
}
