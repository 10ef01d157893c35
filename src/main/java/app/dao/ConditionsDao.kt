/*
 * Stores, clears and lists condition entities, and offers two nullable suspend hash reads: the
 * latest overall and one for a given program.
 */
package app.dao

import com.priveren.vc.common.db.entity.ConditionsEntity

interface ConditionsDao {
    fun insertConditions(condition: ConditionsEntity): Long

    fun deleteConditions()

    fun getAllConditions(): List<ConditionsEntity>

    suspend fun getLatestConditionsHash(): String?

    suspend fun getProgramConditionsHash(programLc3Id: String): String?

}
