/*
 * All members suspend, so they must be called from a coroutine. The cloud calls return Either with
 * a Failure on the left, so callers handle errors as values. The plain reads return a nullable
 * result instead.
 */
package program

import app.content.SavingsCardTerms
import com.priveren.vc.common.db.entity.ProgramEntity
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import java.time.Instant

/**
 * The user's program (medication statement) in the database and the cloud, and its savings card
 * terms.
 */
interface ProgramRepository {
    suspend fun getSavingsCardTerms(productId: String, effectiveDateTime: Instant): SavingsCardTerms?

    suspend fun callCreateMedicationStatement(productConfig: ProductConfig, identifier: String): Either<Failure, String>

    suspend fun getActiveProgramId(): String?

    suspend fun getProgram(): Pair<List<String>?, ProgramEntity>?

    suspend fun getEffectiveDate(): Long?

    suspend fun getProgramVersion(): String?

    suspend fun callUpdateMedicationStatement(productConfig: ProductConfig, effectiveDateTime: Long): Either<Failure, Boolean>
}
