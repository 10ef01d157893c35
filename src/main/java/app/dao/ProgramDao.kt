/*
 * Blocking program storage plus one suspend version read; lookups by config id or lC3Identifier
 * return nullable results, and insertProgram returns a Long.
 */
package app.dao

import com.priveren.vc.common.db.entity.ProgramEntity
import com.priveren.vc.common.db.relation.ProductConditions

interface ProgramDao {
    fun getProductConditions(): List<ProductConditions>

    fun getProgramByConfigId(configId: String): ProgramEntity?

    fun getProgramIdForLc3(lC3Identifier: String): String?

    suspend fun getProgramVersion(): String?

    fun getActiveProgramId(): String?

    fun deleteAllPrograms()

    fun insertProgram(program: ProgramEntity): Long

    fun updateProgram(update: ProgramEntity)
}
