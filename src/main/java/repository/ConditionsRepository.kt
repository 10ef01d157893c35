/*
 * Declares suspend operations for condition data: looking up condition ids, reading and saving
 * stored conditions, and creating a condition. Creation returns an Either holding either a Failure
 * or a String.
 */
package repository

import app.condition.Condition2
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure

interface ConditionsRepository {
    suspend fun getProgramConditionId(programLc3Id: String): String
    suspend fun getConditionId(): String
    suspend fun getConditions(): ConditionsEntity?
    suspend fun saveConditions(reasonReferences: List<String>, programId: Long)
    suspend fun createCondition(conditionConfig: Condition2): Either<Failure, String>
}
